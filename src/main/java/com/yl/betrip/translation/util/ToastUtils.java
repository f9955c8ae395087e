/*
 * Wraps toast creation so every caller gets the same length and position.
 */
package com.yl.betrip.translation.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {

	/**
	 * A short toast at the bottom centre, placed as the app's other toasts are.
	 */
	public static void showToast(Context context, String text) {
		Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
		// Zero offsets keep the toast against the gravity edge.
		toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		toast.show();
	}
}
