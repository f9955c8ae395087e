/*
 * Text view whose four compound images switch between a normal set and a focused set. Images are
 * stored per side in two arrays and sized from the layout's width and height attributes. They only
 * reach the screen when showDrawables runs after a setter or a focus call, so the focus attribute
 * alone shows nothing. The business object is only stored and returned.
 */
package com.yl.betrip.translation.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.yl.betrip.translation.R;

/**
 * A text with an image at each side (0 left, 1 top, 2 right, 3 bottom), each side with a normal
 * and a focused image. The image sizes and the initial focus come from the layout's attributes;
 * a side without a size takes its image's own size. It also carries a business object.
 */
public class ImageTextView extends TextView {

    private final Drawable[] drawables = new Drawable[4];
    private final Drawable[] focusDrawables = new Drawable[4];
    private final int[] widths = new int[4];
    private final int[] heights = new int[4];
    private boolean focused;
    private Object bizObject;

    public ImageTextView(Context context) {
        // With null attributes every size reads 0 and focus reads false, so all images take their
        // own sizes.
        this(context, null);
    }

    public ImageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ImageTextView);
        widths[0] = a.getDimensionPixelSize(R.styleable.ImageTextView_left_width, 0);
        heights[0] = a.getDimensionPixelSize(R.styleable.ImageTextView_left_height, 0);
        widths[1] = a.getDimensionPixelSize(R.styleable.ImageTextView_top_width, 0);
        heights[1] = a.getDimensionPixelSize(R.styleable.ImageTextView_top_height, 0);
        widths[2] = a.getDimensionPixelSize(R.styleable.ImageTextView_right_width, 0);
        heights[2] = a.getDimensionPixelSize(R.styleable.ImageTextView_right_height, 0);
        widths[3] = a.getDimensionPixelSize(R.styleable.ImageTextView_bottom_width, 0);
        heights[3] = a.getDimensionPixelSize(R.styleable.ImageTextView_bottom_height, 0);
        focused = a.getBoolean(R.styleable.ImageTextView_focuseFlag, false);
        // Recycled only after all reads, because the typed array cannot be used afterwards.
        a.recycle();
    }

    public void setDrawable(Drawable drawable, int position) {
        // position must be 0 to 3, or the array write throws.
        drawables[position] = drawable;
        showDrawables();
    }

    public void setFocucDrawable(Drawable drawable, int position) {
        focusDrawables[position] = drawable;
        showDrawables();
    }

    /**
     * Shows the focused images when flag is true, the normal ones otherwise.
     */
    public void focus(boolean flag) {
        focused = flag;
        showDrawables();
    }

    public Object getBizObject() {
        return bizObject;
    }

    public void setBizObject(Object bizObject) {
        this.bizObject = bizObject;
    }

    private void showDrawables() {
        // A side missing from the active set shows no image, even when the other set has one for
        // it.
        Drawable[] shown = focused ? focusDrawables : drawables;
        for (int i = 0; i < shown.length; i++) {
            if (shown[i] != null) {
                // Bounds must be set before setCompoundDrawables can show an image: a left width
                // of 24 px with no height, on a 48 by 48 image, gives 24 by 48.
                shown[i].setBounds(0, 0,
                        widths[i] > 0 ? widths[i] : shown[i].getIntrinsicWidth(),
                        heights[i] > 0 ? heights[i] : shown[i].getIntrinsicHeight());
            }
        }
        setCompoundDrawables(shown[0], shown[1], shown[2], shown[3]);
    }
}
