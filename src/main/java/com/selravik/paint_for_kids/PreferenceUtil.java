/*
 * Int get and set over the default SharedPreferences: setValue uses commit, so the write is
 * finished when it returns, and getValue gives defValue for a missing key.
 */
package com.selravik.paint_for_kids;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Reads and writes int values in the app's default SharedPreferences, under the keys in Var.
 */
public class PreferenceUtil {
	public static void setValue(Context context, String key, int value) {
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putInt(key, value).commit();
	}

	public static int getValue(Context context, String key, int defValue) {
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getInt(key, defValue);
	}
}
