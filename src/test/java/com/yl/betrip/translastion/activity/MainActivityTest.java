/*
 * Robolectric tests that drive the main screen as a user would. Each test starts a fresh main
 * activity through the launcher, taps views through the shared user-action helpers, and checks
 * texts, visibility, tab colours and which fragment fills the main panel. Together they cover the
 * category grid, tab switching, category browsing and back navigation, the language toggle and its
 * persistence, the settings menu, the customs page and the double-back exit. Expected strings come
 * from the bundled Chinese and Korean data.
 */
package com.yl.betrip.translastion.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.yl.betrip.translation.host.UserActions.openSentences;
import static com.yl.betrip.translation.host.UserActions.settle;
import static com.yl.betrip.translation.host.UserActions.tap;
import static com.yl.betrip.translation.host.UserActions.tapRow;
import static com.yl.betrip.translation.host.UserActions.text;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.webkit.WebView;
import android.widget.ListView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.yl.betrip.translation.R;
import com.yl.betrip.translation.fragments.CustomsFragment;
import com.yl.betrip.translation.fragments.FavorListFragment;
import com.yl.betrip.translation.fragments.FeedbackFragment;
import com.yl.betrip.translation.fragments.SentenceFragment;
import com.yl.betrip.translation.fragments.SubCategoryFragment;
import com.yl.betrip.translation.fragments.TranslateLabelsFragment;
import com.yl.betrip.translation.host.AppLauncher;
import com.yl.betrip.translation.views.ImageTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity main;

    /**
     * Runs before every test, giving each test its own main activity.
     */
    @Before
    public void start() throws Exception {
        main = AppLauncher.start().get();
    }

    @Test
    public void mainScreenShowsBannerTabsAndCategoryGrid() {
        assertEquals("旅行翻译", text(main, R.id.title));
        assertNotNull(((ImageButton) main.findViewById(R.id.toggleLanguage)).getDrawable());
        assertEquals(View.GONE, main.findViewById(R.id.backButton).getVisibility());
        int[] tabs = {R.id.v_translate, R.id.v_favor, R.id.v_customs, R.id.v_feedback};
        String[] tabTexts = {"翻译", "收藏", "海关", "反馈"};
        for (int i = 0; i < tabs.length; i++) {
            assertEquals(tabTexts[i], text(main, tabs[i]));
            assertNotNull(((TextView) main.findViewById(tabs[i])).getCompoundDrawables()[1]);
        }
        assertFocused(R.id.v_translate);

        ViewGroup grid = (ViewGroup) main.findViewById(R.id.labelsContent);
        // Four categories fill a grid of two rows of three cells.
        assertEquals(2, grid.getChildCount());
        String[] names = {"餐饮", "问候", "购物", "交通"};
        for (int i = 0; i < 6; i++) {
            // Cell i sits in row i / 3 and column i % 3, so i = 4 is row 1, column 1.
            ViewGroup cell = (ViewGroup) ((ViewGroup) grid.getChildAt(i / 3)).getChildAt(i % 3);
            ImageTextView category = (ImageTextView) cell.getChildAt(0);
            if (i < names.length) {
                assertEquals(View.VISIBLE, cell.getVisibility());
                assertEquals(names[i], category.getText().toString());
                assertNotNull(category.getCompoundDrawables()[1]);
            } else {
                // Unused cells stay in the layout but hidden, so cells 4 and 5 must be INVISIBLE,
                // not GONE.
                assertEquals(View.INVISIBLE, cell.getVisibility());
            }
        }
    }

    @Test
    public void tappingATabShowsItsPanelAndFocusesIt() {
        tap(main, R.id.v_favor);
        Fragment favourites = panel();
        assertTrue(favourites instanceof FavorListFragment);
        assertFocused(R.id.v_favor);
        // A second tap on the active tab must keep the same fragment instance rather than create a
        // new one.
        tap(main, R.id.v_favor);
        assertSame(favourites, panel());

        tap(main, R.id.v_customs);
        assertTrue(panel() instanceof CustomsFragment);
        tap(main, R.id.v_feedback);
        assertTrue(panel() instanceof FeedbackFragment);
        assertFocused(R.id.v_feedback);
        tap(main, R.id.v_translate);
        assertTrue(panel() instanceof TranslateLabelsFragment);
        assertFocused(R.id.v_translate);
    }

    @Test
    public void browsingOpensSubCategoriesThenSentencesAndBackReturns() {
        // Opens category 1, which the grid test shows is 问候, then its sub-category 1; the title
        // becomes that sub-category's name.
        ListView sentences = openSentences(main, 1, 1);
        assertTrue(panel() instanceof SentenceFragment);
        assertEquals("感谢与道歉", text(main, R.id.title));
        assertEquals(4, sentences.getCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.backButton).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.toggleLanguage).getVisibility());

        // The on-screen back button pops one level, to the sub-category list of 问候, whose first
        // row is 打招呼.
        tap(main, R.id.backButton);
        assertTrue(panel() instanceof SubCategoryFragment);
        assertEquals("问候", text(main, R.id.title));
        assertEquals("打招呼", text(((ListView) main.findViewById(R.id.listView)).getChildAt(0)
                .findViewById(R.id.subCategoryCode)));
        // System back pops the last level, and the panel is read only after settle.
        main.onBackPressed();
        settle();
        assertTrue(panel() instanceof TranslateLabelsFragment);
        assertEquals("旅行翻译", text(main, R.id.title));
        assertEquals(View.GONE, main.findViewById(R.id.backButton).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.toggleLanguage).getVisibility());
    }

    @Test
    public void theLanguageButtonSwapsLanguagesEverywhereAndKeepsTheChoice() throws Exception {
        // One tap swaps source and target. Titles, tab labels, settings labels and category names
        // switch to Korean, and the pair is saved as ke and zh in the same preferences file that
        // holds the install id.
        tap(main, R.id.toggleLanguage);
        assertEquals("여행 번역", text(main, R.id.title));
        assertEquals("즐겨찾기", text(main, R.id.v_favor));
        assertEquals("소개", text(main, R.id.about));
        assertEquals("인사", text(((ViewGroup) ((ViewGroup) ((ViewGroup) main.findViewById(R.id.labelsContent))
                .getChildAt(0)).getChildAt(1)).getChildAt(0)));
        SharedPreferences preferences = main.getSharedPreferences("com.yl.translation", Context.MODE_PRIVATE);
        assertEquals("ke", preferences.getString("sourcelanguage", null));
        assertEquals("zh", preferences.getString("targetlanguage", null));

        // On the feedback tab each tap flips the language again, so the texts alternate between
        // Chinese and Korean.
        tap(main, R.id.v_feedback);
        tap(main, R.id.toggleLanguage);
        assertEquals("反馈", text(main, R.id.title));
        assertEquals("提交", text(main, R.id.submit));
        tap(main, R.id.toggleLanguage);
        assertEquals("의견", text(main, R.id.title));
        assertEquals("제출", text(main, R.id.submit));

        // A new main activity reads the saved pair and starts in Korean.
        MainActivity later = AppLauncher.start().get();
        assertEquals("여행 번역", text(later, R.id.title));
        ListView sentences = openSentences(later, 1, 0);
        // Expanding row 0 shows the Korean sentence with its Chinese translation, the reverse of
        // the start-up pair.
        tapRow(sentences, 0);
        assertEquals("안녕하세요", text(sentences.getChildAt(0).findViewById(R.id.sentence)));
        assertEquals("你好", text(sentences.getChildAt(0).findViewById(R.id.translation)));
    }

    @Test
    public void theSettingsMenuSlidesInAndOutAndOpensAbout() {
        // isShown also checks the parents, so the hidden menu reports false even if the title view
        // itself is visible.
        assertFalse(main.findViewById(R.id.settingsTitle).isShown());
        tap(main, R.id.settingsButton);
        assertTrue(main.findViewById(R.id.settingsTitle).isShown());
        assertEquals("旅行翻译", text(main, R.id.settingsTitle));
        assertEquals("检查更新", text(main, R.id.update));
        assertEquals("关于我们", text(main, R.id.about));

        tap(main, R.id.aboutItem);
        // The about screen is built from the started intent, because Robolectric does not launch
        // it by itself.
        Intent about = shadowOf(main).getNextStartedActivity();
        assertEquals(AboutUsActivity.class.getName(), about.getComponent().getClassName());
        AboutUsActivity aboutUs = Robolectric.buildActivity(AboutUsActivity.class, about).setup().get();
        tap(aboutUs, R.id.backButton);
        assertTrue(aboutUs.isFinishing());

        // A second tap on the settings button hides the menu again.
        tap(main, R.id.settingsButton);
        assertFalse(main.findViewById(R.id.settingsTitle).isShown());
    }

    @Test
    public void theCustomsTabShowsTheBundledPage() {
        tap(main, R.id.v_customs);
        assertEquals("海关", text(main, R.id.title));
        WebView page = (WebView) main.findViewById(R.id.customsWebView);
        // The page is read from the bundled assets, not from the network.
        assertEquals("file:///android_asset/customs/customs.htm", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void backTwiceExitsButFirstPopsABrowse() {
        // Browsing two levels deep means the first two backs only pop fragments, and no exit toast
        // appears.
        openSentences(main, 0, 0);
        main.onBackPressed();
        main.onBackPressed();
        settle();
        assertTrue(panel() instanceof TranslateLabelsFragment);
        assertNull(ShadowToast.getTextOfLatestToast());

        main.onBackPressed();
        // The first back at top level only warns; the second one finishes the activity.
        assertEquals("连续两次就退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    private void assertFocused(int tab) {
        // Tabs show focus through their text colour, and exactly one tab should have the focused
        // colour.
        int focused = main.getResources().getColor(R.color.feet_focused);
        int unfocused = main.getResources().getColor(R.color.feet_unfocused);
        for (int id : new int[] {R.id.v_translate, R.id.v_favor, R.id.v_customs, R.id.v_feedback}) {
            assertEquals(id == tab ? focused : unfocused,
                    ((TextView) main.findViewById(id)).getCurrentTextColor());
        }
    }

    private Fragment panel() {
        // The fragment currently held by the main panel container.
        return main.getFragmentManager().findFragmentById(R.id.mainPanner);
    }

}
