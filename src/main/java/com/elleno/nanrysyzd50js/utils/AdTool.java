/*
 * Wraps AppConnect calls for one activity and is also their callback: getPoints and spendPoints
 * pass this object as the notifier, each total reported back is written to preferences, and a
 * failure is only logged, leaving the stored total as it was.
 */
package com.elleno.nanrysyzd50js.utils;

import android.app.Activity;
import android.util.Log;

import com.waps.AppConnect;
import com.waps.UpdatePointsNotifier;

/**
 * Offer-wall points and the ad step of the reader. Every answer about points is stored under
 * "WapsUserPoints", where the unlock checks read it.
 */
public class AdTool implements UpdatePointsNotifier {
	private final Activity activity;
	private final PreferencesHelper prefs;

	public AdTool(Activity activity) {
		this.activity = activity;
		prefs = new PreferencesHelper(activity);
	}

	public void getPoints() {
		AppConnect.getInstance(activity).getPoints(this);
	}

	public void spendPoints(int points) {
		AppConnect.getInstance(activity).spendPoints(points, this);
	}

	/** 翻页后的广告 **/
	public void dealAd() {
		AppConnect.getInstance(activity).getPushAd();
	}

	@Override
	public void getUpdatePoints(String currency, int total) {
		// The stored total is replaced, not added to, and the currency name is ignored.
		prefs.put("WapsUserPoints", total);
	}

	@Override
	public void getUpdatePointsFailed(String error) {
		Log.w("AdTool", error);
	}
}
