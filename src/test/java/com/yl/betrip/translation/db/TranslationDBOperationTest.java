/*
 * Checks TranslationDBOperation against a small fixture that fill() inserts before every test. The
 * fixture has two languages that share category and sentence codes, a category tree two levels
 * deep, and 25 sentences under one sub-category so that paging needs more than one page. Each test
 * reads only through the query methods. Whenever nothing matches, as with an unknown language or a
 * code missing in one language, the tests expect null rather than an empty list.
 */
package com.yl.betrip.translation.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.yl.betrip.translation.model.TranslationCategory;
import com.yl.betrip.translation.model.TranslationSentence;
import com.yl.betrip.translation.vo.SentenceTranslationVo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TranslationDBOperationTest {

    private TranslationDBOperation db;

    @Before
    public void fill() {
        db = new TranslationDBOperation(RuntimeEnvironment.getApplication());
        // c1 is given in both zh and ke, so categories must be kept per code and language. Depth 1
        // marks a top category with a null parent, and depth 2 marks a sub-category under its
        // parentCode.
        db.insertCategories(Arrays.asList(category("c1", 1, "zh", null, "问候"),
                category("c2", 1, "zh", null, "餐饮"), category("c1", 1, "ke", null, "인사"),
                category("s11", 2, "zh", "c1", "打招呼"), category("s21", 2, "zh", "c2", "点菜")));
        List<TranslationSentence> sentences = new ArrayList<>();
        // This gives zh1 to zh25 under s11, more than one full page of 20 for the favour test.
        for (int i = 1; i <= 25; i++) {
            sentences.add(sentence("zh" + i, "句子" + i, "zh", "s11"));
        }
        // a1 exists in both languages under s21, so favouring it by code alone must mark both
        // rows.
        sentences.add(sentence("a1", "你好", "zh", "s21"));
        sentences.add(sentence("a1", "안녕하세요", "ke", "s21"));
        db.insertSentences(sentences);
    }

    @Test
    public void categoriesBySourceLanguageDepthAndParent() {
        List<TranslationCategory> top = db.queryTranslationCategories("zh");
        assertEquals(Arrays.asList("c1", "c2"), codes(top));
        assertEquals("问候", top.get(0).getCategoryName());
        assertEquals(1, db.queryTranslationCategories("ke").size());
        List<TranslationCategory> sub = db.querySubTranslationCategories("zh", "c2");
        assertEquals(1, sub.size());
        assertEquals("点菜", sub.get(0).getCategoryName());
        assertEquals("c2", sub.get(0).getParentCode());
        // ke has no depth-2 rows at all, so even a parent code that zh knows gives null for ke.
        assertNull(db.querySubTranslationCategories("ke", "c2"));
        assertNull(db.queryTranslationCategories("en"));
    }

    @Test
    public void sentencesBySubCategoryKeywordAndCode() {
        assertEquals(25, db.queryTranslationSentences("zh", "s11").size());
        List<SentenceTranslationVo> hello = db.queryTranslationSentences("ke", "s21");
        assertEquals("안녕하세요", hello.get(0).getValue());
        // The keyword is matched inside the value, not only at its start. 句子12 stays out because
        // its 子 is followed by 1.
        List<SentenceTranslationVo> found = db.queryTranslationSentencesByKeyword("zh", "子2");
        assertEquals(7, found.size()); // 句子2 and 句子20 to 句子25
        assertNull(db.queryTranslationSentencesByKeyword("ke", "子"));
        TranslationSentence translation = db.queryTranslationSentence("ke", "a1");
        assertEquals("안녕하세요", translation.getValue());
        assertEquals("voice/s21/a1.mp3", translation.getVoice());
        // zh1 has no ke row, and a lookup by code does not fall back to another language.
        assertNull(db.queryTranslationSentence("ke", "zh1"));
    }

    @Test
    public void favoursAreSetAcrossLanguagesAndPaged() {
        // These 22 zh favours plus a1 make 23 zh favourites. Pages of 20 at offsets 0, 20 and 40
        // therefore give 20 rows, 3 rows and null.
        for (int i = 1; i <= 22; i++) {
            db.doFavorSentences("zh" + i, 1);
        }
        // doFavorSentences takes no language, so a1 is starred in zh and ke at once, and clearing
        // it below clears both.
        db.doFavorSentences("a1", 1);
        assertEquals(1, db.queryFavorTranslationSentences("ke", 0, 20).size());
        assertEquals(20, db.queryFavorTranslationSentences("zh", 0, 20).size());
        List<SentenceTranslationVo> second = db.queryFavorTranslationSentences("zh", 20, 20);
        assertEquals(3, second.size());
        assertEquals(1, second.get(0).getFavor());
        assertNull(db.queryFavorTranslationSentences("zh", 40, 20));

        db.doFavorSentences("a1", 0);
        assertNull(db.queryFavorTranslationSentences("ke", 0, 20));
        assertEquals(22, db.queryFavorTranslationSentences("zh", 0, 40).size());
    }

    private static List<String> codes(List<TranslationCategory> categories) {
        List<String> codes = new ArrayList<>();
        for (TranslationCategory category : categories) {
            codes.add(category.getCategoryCode());
        }
        return codes;
    }

    private static TranslationCategory category(String code, int depth, String language,
            String parent, String name) {
        TranslationCategory category = new TranslationCategory();
        category.setCategoryCode(code);
        category.setDepth(depth);
        category.setLanguage(language);
        category.setParentCode(parent);
        category.setCategoryName(name);
        return category;
    }

    private static TranslationSentence sentence(String code, String value, String language,
            String parent) {
        TranslationSentence sentence = new TranslationSentence();
        sentence.setCode(code);
        sentence.setValue(value);
        sentence.setLanguage(language);
        sentence.setParentCode(parent);
        // The voice path is built from parent and code, so a1 under s21 gets voice/s21/a1.mp3, as
        // sentencesBySubCategoryKeywordAndCode checks.
        sentence.setVoice("voice/" + parent + "/" + code + ".mp3");
        return sentence;
    }
}
