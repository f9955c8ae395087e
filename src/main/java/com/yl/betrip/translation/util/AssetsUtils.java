/*
 * Loads bundled asset images as drawables and closes the stream in every path that opened it.
 */
package com.yl.betrip.translation.util;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public class AssetsUtils {

	/**
	 * Reads an image from the assets folder. A missing or unreadable file is logged and gives null.
	 */
	public static Drawable getImageFromAssetFile(AssetManager assetManager, String fileName) {
		InputStream is = null;
		try {
			is = assetManager.open(fileName);
			// The finally block still closes the stream after this return.
			return Drawable.createFromStream(is, fileName);
		} catch (IOException e) {
			Log.e("yulong", "读取图片文件发生异常！" + fileName, e);
			return null;
		} finally {
			// is stays null when open failed, so there is nothing to close.
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					Log.d("yulong", "关闭图片文件流发生异常！");
				}
			}
		}
	}
}
