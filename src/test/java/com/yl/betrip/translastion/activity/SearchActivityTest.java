/*
 * Robolectric test of the search flow, starting from the main screen's search button. It builds
 * the search activity from the started intent, types keywords, and checks the rows, row expansion,
 * the empty-keyword case and cancel.
 */
package com.yl.betrip.translastion.activity;

import static com.yl.betrip.translation.host.UserActions.row;
import static com.yl.betrip.translation.host.UserActions.settle;
import static com.yl.betrip.translation.host.UserActions.tap;
import static com.yl.betrip.translation.host.UserActions.tapRow;
import static com.yl.betrip.translation.host.UserActions.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.yl.betrip.translation.R;
import com.yl.betrip.translation.host.AppLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void aKeywordListsTheSourceSentencesThatHoldIt() throws Exception {
        MainActivity main = AppLauncher.start().get();
        tap(main, R.id.searchButton);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), open.getComponent().getClassName());
        // Built from that intent, because Robolectric does not start the activity itself.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, open).setup().get();
        assertEquals("取消", text(search, R.id.cancel));

        EditText keyword = (EditText) search.findViewById(R.id.searchText);
        // This keyword matches three source sentences; settle is called before the list is read.
        keyword.setText("请给我");
        settle();
        ListView rows = (ListView) search.findViewById(R.id.listView);
        assertEquals(3, rows.getCount());
        assertEquals("请给我菜单", text(row(rows, 0).findViewById(R.id.sentence)));
        tapRow(rows, 0);
        // Tapping a row expands it to show the Korean translation.
        assertEquals("메뉴판 좀 주세요", text(row(rows, 0).findViewById(R.id.translation)));
        tapRow(rows, 2);
        // A longer keyword queries again and refills the same list view.
        keyword.setText("请给我菜单");
        settle();
        tapRow(rows, 0);
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.translationContainer).getVisibility());

        // An empty keyword clears the list, matching the activity's rule of passing no items.
        keyword.setText("");
        settle();
        assertEquals(0, rows.getCount());
        // Cancel finishes the search screen.
        tap(search, R.id.cancel);
        assertTrue(search.isFinishing());
    }
}
