/*
 * Runs as a JUnit test so the app can start under Robolectric. It starts through AppLauncher as a
 * user launch does, then prints the banner, the four tab labels and the visible category texts to
 * standard output. Finally it draws the decor view into a bitmap and saves it as a PNG.
 */
package com.yl.betrip.translation.host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yl.betrip.translastion.activity.MainActivity;
import com.yl.betrip.translation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start command (see README): starts the app as a user does, prints what the main screen
 * shows and writes a picture of it to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity main = AppLauncher.start().get();
        View screen = main.getWindow().getDecorView();
        System.out.println("Banner: " + ((TextView) main.findViewById(R.id.title)).getText());
        int[] tabs = {R.id.v_translate, R.id.v_favor, R.id.v_customs, R.id.v_feedback};
        StringBuilder tabTexts = new StringBuilder("Tabs:");
        for (int tab : tabs) {
            // Each tab id must be a TextView, or the cast fails.
            tabTexts.append(' ').append(((TextView) main.findViewById(tab)).getText());
        }
        System.out.println(tabTexts);
        StringBuilder categories = new StringBuilder("Categories:");
        appendShownTexts((ViewGroup) main.findViewById(R.id.labelsContent), categories);
        System.out.println(categories);

        // The bitmap takes the decor view's laid-out size, and Bitmap.createBitmap throws if
        // either side is zero.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist
        // for FileOutputStream to open the file.
        File picture = new File("target/main-screen.png");
        try (OutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + picture.getAbsolutePath());
    }

    /**
     * Walks the view tree depth first in child order. It skips any child that is not VISIBLE,
     * together with everything under it. It adds the text of each TextView, buttons included, and
     * other leaf views add nothing.
     */
    private static void appendShownTexts(ViewGroup group, StringBuilder out) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getVisibility() != View.VISIBLE) {
                continue;
            }
            if (child instanceof TextView) {
                out.append(' ').append(((TextView) child).getText());
            } else if (child instanceof ViewGroup) {
                appendShownTexts((ViewGroup) child, out);
            }
        }
    }
}
