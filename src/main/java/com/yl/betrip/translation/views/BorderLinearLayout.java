/*
 * Linear layout that paints four solid border strips whose thickness and colour are set in code;
 * each setter invalidates, so the next draw uses the new values.
 */
package com.yl.betrip.translation.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.LinearLayout;

/**
 * A LinearLayout that draws a border of its own width, in pixels, on each side.
 */
public class BorderLinearLayout extends LinearLayout {

    private final Paint paint = new Paint();
    private int left;
    private int top;
    private int right;
    private int bottom;

    public BorderLinearLayout(Context context) {
        super(context);
        // ViewGroups skip onDraw by default; without this the borders never appear.
        setWillNotDraw(false);
    }

    public void setBorderSize(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        invalidate();
    }

    public void setBorderColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        canvas.drawRect(0, 0, left, height, paint);
        canvas.drawRect(0, 0, width, top, paint);
        // Each strip is measured from its own edge: a width of 100 with right 3 fills x from 97 to
        // 100.
        canvas.drawRect(width - right, 0, width, height, paint);
        canvas.drawRect(0, height - bottom, width, height, paint);
    }
}
