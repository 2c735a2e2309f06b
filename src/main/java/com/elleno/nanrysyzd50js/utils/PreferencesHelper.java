/*
 * Wraps the private SharedPreferences file "nanrysyzd50js" with typed getters and setters; every
 * instance built from any Context of the app reads and writes that same file, which is how the
 * tests' helper sees what the screens stored.
 */
package com.elleno.nanrysyzd50js.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file. Each write is committed at once.
 */
public class PreferencesHelper {
	private final SharedPreferences prefs;

	public PreferencesHelper(Context context) {
		prefs = context.getSharedPreferences("nanrysyzd50js", Context.MODE_PRIVATE);
	}

	public int getInt(String key, int defValue) {
		// Reading a key that was stored with another type throws ClassCastException.
		return prefs.getInt(key, defValue);
	}

	public boolean getBoolean(String key, boolean defValue) {
		return prefs.getBoolean(key, defValue);
	}

	public String getString(String key, String defValue) {
		return prefs.getString(key, defValue);
	}

	public void put(String key, int value) {
		// commit writes synchronously, so a read right after put, even through another helper,
		// sees the new value.
		prefs.edit().putInt(key, value).commit();
	}

	public void put(String key, boolean value) {
		prefs.edit().putBoolean(key, value).commit();
	}

	public void put(String key, String value) {
		prefs.edit().putString(key, value).commit();
	}

	public void remove(String key) {
		prefs.edit().remove(key).commit();
	}
}
