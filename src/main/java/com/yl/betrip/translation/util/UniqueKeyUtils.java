/*
 * Creates a random UUID once per install and keeps it in the app's shared preferences file.
 */
package com.yl.betrip.translation.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class UniqueKeyUtils {

	private static final String KEY_DEVICE_ID = "deviceId";

	/**
	 * The id of this install: made once, kept in the app's preferences and the same on every later
	 * call.
	 */
	public static synchronized String id(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("com.yl.translation", Context.MODE_PRIVATE);
		String id = preferences.getString(KEY_DEVICE_ID, null);
		if (id == null) {
			id = UUID.randomUUID().toString();
			// commit writes synchronously, and the synchronized method keeps two first calls from
			// storing different ids.
			preferences.edit().putString(KEY_DEVICE_ID, id).commit();
		}
		return id;
	}
}
