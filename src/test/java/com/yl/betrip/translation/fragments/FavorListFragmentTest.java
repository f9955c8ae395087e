/*
 * Checks the favourites tab after every zh sentence of the bundled dictionary is starred through
 * the database. The list first loads 20 rows and loads the next page when the user scrolls to the
 * last loaded row. It shows a toast once nothing more comes and drops any row whose star is
 * cleared. The second test checks that the paging offset and the open row stay right after such a
 * drop.
 */
package com.yl.betrip.translation.fragments;

import static com.yl.betrip.translation.host.UserActions.row;
import static com.yl.betrip.translation.host.UserActions.tap;
import static com.yl.betrip.translation.host.UserActions.tapRow;
import static com.yl.betrip.translation.host.UserActions.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.ListView;

import com.yl.betrip.translastion.activity.MainActivity;
import com.yl.betrip.translation.R;
import com.yl.betrip.translation.cache.ApplicationCache;
import com.yl.betrip.translation.db.TranslationDBOperation;
import com.yl.betrip.translation.host.AppLauncher;
import com.yl.betrip.translation.model.TranslationCategory;
import com.yl.betrip.translation.vo.SentenceTranslationVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FavorListFragmentTest {

    @Test
    public void favouritesComeAPageAtATimeAndAClearedStarDropsTheRow() throws Exception {
        MainActivity main = AppLauncher.start().get();
        TranslationDBOperation db = ApplicationCache.getTranslationDBOperation();
        ListView list = starAllAndOpenFavourites(main);
        assertEquals("收藏", text(main, R.id.title));
        assertEquals(20, list.getCount());
        assertNull(ShadowToast.getTextOfLatestToast());

        // Showing the last loaded row, 19, loads the rest for 24 rows in all. Reaching row 23 asks
        // again, finds nothing and shows the toast.
        row(list, 19);
        assertEquals(24, list.getCount());
        row(list, 23);
        assertEquals(24, list.getCount());
        assertEquals("没有更多的数据！", ShadowToast.getTextOfLatestToast());

        SentenceTranslationVo first = (SentenceTranslationVo) list.getItemAtPosition(0);
        tap(row(list, 0).findViewById(R.id.doFavor));
        // The cleared row leaves the list at once, and its zh database row loses the favour.
        assertEquals(23, list.getCount());
        assertEquals(0, db.queryTranslationSentence("zh", first.getCode()).getFavor());
    }

    @Test
    public void aClearedStarSkipsNoFavouriteAndLeavesNoStaleOpenRow() throws Exception {
        MainActivity main = AppLauncher.start().get();
        ListView list = starAllAndOpenFavourites(main);
        // With one row dropped, the next page must start at offset 19. A load from 20 would skip
        // one favourite, and the count would stay under 23.
        tap(row(list, 0).findViewById(R.id.doFavor));
        row(list, 18);
        row(list, 22);
        assertEquals(23, list.getCount());
        assertEquals("没有更多的数据！", ShadowToast.getTextOfLatestToast());
        // Scrolling back up and down again must not raise the toast a second time.
        ShadowToast.reset();
        row(list, 0);
        row(list, 22);
        assertNull(ShadowToast.getTextOfLatestToast());

        // Row 22 is open when its star drops it. Tapping row 0 afterwards must open that row and
        // must not be confused with the removed open row.
        tapRow(list, 22);
        tap(row(list, 22).findViewById(R.id.doFavor));
        tapRow(list, 0);
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.translationContainer).getVisibility());
    }

    private static ListView starAllAndOpenFavourites(MainActivity main) {
        TranslationDBOperation db = ApplicationCache.getTranslationDBOperation();
        for (TranslationCategory category : ApplicationCache.getTranslationCategories()) {
            for (TranslationCategory sub : db.querySubTranslationCategories("zh", category.getCategoryCode())) {
                for (SentenceTranslationVo sentence : db.queryTranslationSentences("zh", sub.getCategoryCode())) {
                    db.doFavorSentences(sentence.getCode(), 1);
                }
            }
        }
        tap(main, R.id.v_favor);
        return (ListView) main.findViewById(R.id.listView);
    }
}
