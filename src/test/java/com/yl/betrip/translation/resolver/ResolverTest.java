/*
 * Reads the assets bundled with the app through the two resolvers and checks where their content
 * lands. AppSettingsResolver maps one language's app.dat lines to AppSettings fields.
 * DictionaryResolver gives one language's categories, sub-categories and sentences with their
 * image and voice paths. A language with no files gives empty results rather than an error.
 */
package com.yl.betrip.translation.resolver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.res.AssetManager;

import com.yl.betrip.translation.model.AppSettings;
import com.yl.betrip.translation.model.TranslationCategory;
import com.yl.betrip.translation.model.TranslationSentence;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ResolverTest {

    private final AssetManager assets = RuntimeEnvironment.getApplication().getAssets();

    @Test
    public void appDatLinesLandInTheirFields() {
        AppSettings zh = new AppSettingsResolver(assets, "zh").resolve();
        assertEquals("旅行翻译", zh.getTitle());
        assertEquals("翻译", zh.getTranslationText());
        assertEquals("images/tabs/translate.png", zh.getTranslationImageSrc());
        assertEquals("images/tabs/translate_focus.png", zh.getTranslationFocusImageSrc());
        assertEquals("收藏", zh.getFavorText());
        assertEquals("images/tabs/customs.png", zh.getCustomsImageSrc());
        assertEquals("images/tabs/feedback_focus.png", zh.getFeedbackFocusImageSrc());
        assertEquals("images/language/toggle_ke.png", zh.getLanguageToggleButton());
        assertEquals("提交", zh.getSubmit());
        assertEquals("取消", zh.getCancel());
        assertEquals("关于我们", zh.getAbout());
        assertEquals("检查更新", zh.getUpdate());
        // One ke field is enough to show that the language chooses which file is read.
        assertEquals("업데이트 확인", new AppSettingsResolver(assets, "ke").resolve().getUpdate());

        // For an unknown language, resolve() still returns settings with null fields and does not
        // throw.
        assertNull(new AppSettingsResolver(assets, "en").resolve().getTitle());
    }

    @Test
    public void dictionaryGivesCategoriesSubCategoriesAndSentencesWithVoices() throws Exception {
        DictionaryResolver ke = new DictionaryResolver("ke", assets);
        List<TranslationCategory> categories = ke.categories();
        assertEquals(4, categories.size());
        TranslationCategory dining = categories.get(0);
        assertEquals("c2", dining.getCategoryCode());
        assertEquals("식사", dining.getCategoryName());
        assertEquals(1, dining.getDepth());
        assertEquals("ke", dining.getLanguage());
        assertEquals("images/category/dining.png", dining.getImageSrc());

        // Sub-categories carry depth 2 and their parent's code, and each sentence carries its
        // sub-category as parentCode.
        assertEquals(6, ke.subCategories().size());
        TranslationCategory order = ke.subCategories().get(0);
        assertEquals("s21", order.getCategoryCode());
        assertEquals(2, order.getDepth());
        assertEquals("c2", order.getParentCode());
        assertEquals("주문하기", order.getCategoryName());

        List<TranslationSentence> sentences = ke.sentences();
        assertEquals(24, sentences.size());
        TranslationSentence menu = sentences.get(0);
        assertEquals("s21001", menu.getCode());
        assertEquals("메뉴판 좀 주세요", menu.getValue());
        assertEquals("s21", menu.getParentCode());
        // The voice path joins the language, a folder for the category, the sub-category and the
        // code. openFd on it proves the file is among the assets, since openFd throws when the
        // path cannot be opened.
        assertEquals("apps/ke/dic/dining/s21/s21001.mp3", menu.getVoice());
        assets.openFd(menu.getVoice()).close();

        // An unknown language gives an empty list here, unlike the database queries, which give
        // null.
        assertEquals(0, new DictionaryResolver("en", assets).categories().size());
    }
}
