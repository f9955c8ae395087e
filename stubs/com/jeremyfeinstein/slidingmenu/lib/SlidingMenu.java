/*
 * Stand-in for the SlidingMenu library's view, which no registry serves. It holds only what the
 * app calls: the layout attributes viewAbove and viewBehind, and toggle(), which slides the behind
 * layout (the menu) in over the left of the above layout and out again.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.yl.betrip.translation.R;

public class SlidingMenu extends FrameLayout {

    private final View behind;

    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlidingMenu);
        int above = a.getResourceId(R.styleable.SlidingMenu_viewAbove, 0);
        int behindLayout = a.getResourceId(R.styleable.SlidingMenu_viewBehind, 0);
        a.recycle();
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(above, this, true);
        behind = inflater.inflate(behindLayout, this, false);
        behind.setVisibility(View.GONE);
        addView(behind);
    }

    /**
     * Slides the menu in when it is hidden, and out when it shows.
     */
    public void toggle() {
        // Only flips the menu's visibility with no slide, unlike the SlidingMenu library, whose
        // toggle() scrolls the content aside with an animation.
        behind.setVisibility(behind.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
