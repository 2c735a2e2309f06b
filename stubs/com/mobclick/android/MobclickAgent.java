package com.mobclick.android;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics and online-parameter SDK, which no registry serves. No server answers
 * here, so every online parameter is "" (no value), which the app reads as its default. Events are
 * not sent anywhere; the feedback screen is not rebuilt and only logs the call.
 */
public class MobclickAgent {
	private static final String TAG = "MobclickAgent";

	public static void updateOnlineConfig(Context context) {
	}

	public static String getConfigParams(Context context, String key) {
		return "";
	}

	public static void onEvent(Context context, String eventId) {
	}

	public static void onEvent(Context context, String eventId, String label) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void openFeedbackActivity(Context context) {
		Log.i(TAG, "openFeedbackActivity");
	}
}
