/*
 * Every helper ends in settle(), so a test can read the screen right after an action.
 */
package com.yl.betrip.translation.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.yl.betrip.translation.R;

import java.time.Duration;

/**
 * What a user does on the screen, each step followed by the main looper running its work and a
 * frame being laid out.
 */
public final class UserActions {

    private UserActions() {
    }

    public static void settle() {
        // Moves the main looper clock by 20 ms and runs what falls due, including messages posted
        // by the action just taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    public static void tap(View view) {
        view.performClick();
        settle();
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    public static View row(ListView list, int position) {
        // setSelection scrolls the position into view. The child index is the position minus the
        // first visible position: for example, position 19 with row 15 first visible is child 4.
        list.setSelection(position);
        settle();
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    public static void tapRow(ListView list, int position) {
        // performItemClick calls the list's item click listener with the row view, its position
        // and the adapter's id, as a touch on that row would.
        list.performItemClick(row(list, position), position, list.getItemIdAtPosition(position));
        settle();
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    /**
     * Taps the category cell at this place of the grid, then the sub-category row at this place,
     * and gives the list of its sentences.
     */
    public static ListView openSentences(Activity main, int category, int subCategory) {
        ViewGroup grid = (ViewGroup) main.findViewById(R.id.labelsContent);
        // The grid holds rows of three cells, so category 4 is row 1, column 1. The cell's first
        // child takes the tap.
        ViewGroup cell = (ViewGroup) ((ViewGroup) grid.getChildAt(category / 3)).getChildAt(category % 3);
        tap(cell.getChildAt(0));
        tapRow((ListView) main.findViewById(R.id.listView), subCategory);
        return (ListView) main.findViewById(R.id.listView);
    }
}
