package com.yl.betrip.translastion.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.yl.betrip.translation.R;
import com.yl.betrip.translation.fragments.CustomsFragment;
import com.yl.betrip.translation.fragments.FavorListFragment;
import com.yl.betrip.translation.fragments.FeedbackFragment;
import com.yl.betrip.translation.fragments.TranslateLabelsFragment;
import com.yl.betrip.translation.host.AppLauncher;
import com.yl.betrip.translation.views.ImageTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity main;

    @Before
    public void start() throws Exception {
        main = AppLauncher.start().get();
    }

    @Test
    public void mainScreenShowsBannerTabsAndCategoryGrid() {
        assertEquals("旅行翻译", text(R.id.title));
        assertNotNull(((ImageButton) main.findViewById(R.id.toggleLanguage)).getDrawable());
        assertEquals(View.GONE, main.findViewById(R.id.backButton).getVisibility());
        int[] tabs = {R.id.v_translate, R.id.v_favor, R.id.v_customs, R.id.v_feedback};
        String[] tabTexts = {"翻译", "收藏", "海关", "反馈"};
        for (int i = 0; i < tabs.length; i++) {
            assertEquals(tabTexts[i], text(tabs[i]));
            assertNotNull(((TextView) main.findViewById(tabs[i])).getCompoundDrawables()[1]);
        }
        assertFocused(R.id.v_translate);

        ViewGroup grid = (ViewGroup) main.findViewById(R.id.labelsContent);
        assertEquals(2, grid.getChildCount());
        String[] names = {"餐饮", "问候", "购物", "交通"};
        for (int i = 0; i < 6; i++) {
            ViewGroup cell = (ViewGroup) ((ViewGroup) grid.getChildAt(i / 3)).getChildAt(i % 3);
            ImageTextView category = (ImageTextView) cell.getChildAt(0);
            if (i < names.length) {
                assertEquals(View.VISIBLE, cell.getVisibility());
                assertEquals(names[i], category.getText().toString());
                assertNotNull(category.getCompoundDrawables()[1]);
            } else {
                assertEquals(View.INVISIBLE, cell.getVisibility());
            }
        }
    }

    @Test
    public void tappingATabShowsItsPanelAndFocusesIt() {
        tap(R.id.v_favor);
        Fragment favourites = panel();
        assertTrue(favourites instanceof FavorListFragment);
        assertFocused(R.id.v_favor);
        tap(R.id.v_favor);
        assertSame(favourites, panel());

        tap(R.id.v_customs);
        assertTrue(panel() instanceof CustomsFragment);
        tap(R.id.v_feedback);
        assertTrue(panel() instanceof FeedbackFragment);
        assertFocused(R.id.v_feedback);
        tap(R.id.v_translate);
        assertTrue(panel() instanceof TranslateLabelsFragment);
        assertFocused(R.id.v_translate);
    }

    private void assertFocused(int tab) {
        int focused = main.getResources().getColor(R.color.feet_focused);
        int unfocused = main.getResources().getColor(R.color.feet_unfocused);
        for (int id : new int[] {R.id.v_translate, R.id.v_favor, R.id.v_customs, R.id.v_feedback}) {
            assertEquals(id == tab ? focused : unfocused,
                    ((TextView) main.findViewById(id)).getCurrentTextColor());
        }
    }

    private Fragment panel() {
        return main.getFragmentManager().findFragmentById(R.id.mainPanner);
    }

    private void tap(int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
