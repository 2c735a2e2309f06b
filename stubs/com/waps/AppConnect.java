package com.waps;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * Stand-in for the offer-wall SDK (offer wall, push ads, points), which no registry serves. The
 * offer wall and push ads are not rebuilt: each only logs the call. Points are kept in this
 * stand-in's own preferences file and start at 0, i.e. unpaid. Nothing in the app earns points:
 * awardPoints is there for tests alone. Answers come at once.
 */
public class AppConnect {
	private static final String TAG = "AppConnect";
	private static final String CURRENCY = "points";
	private final SharedPreferences account;

	private AppConnect(Context context) {
		account = context.getSharedPreferences("waps_points", Context.MODE_PRIVATE);
	}

	public static AppConnect getInstance(Context context) {
		return new AppConnect(context);
	}

	/** Releases the service; the stand-in holds nothing to release. */
	@Override
	public void finalize() {
	}

	public void showOffers(Context context) {
		Log.i(TAG, "showOffers");
	}

	public void setPushIcon(int icon) {
	}

	public void setPushAudio(boolean audio) {
	}

	public void getPushAd() {
		Log.i(TAG, "getPushAd");
	}

	public void getPoints(UpdatePointsNotifier notifier) {
		notifier.getUpdatePoints(CURRENCY, account.getInt(CURRENCY, 0));
	}

	public void spendPoints(int amount, UpdatePointsNotifier notifier) {
		int total = account.getInt(CURRENCY, 0);
		if (amount > total) {
			notifier.getUpdatePointsFailed("not enough points: " + total);
		} else {
			setTotal(total - amount, notifier);
		}
	}

	/** For tests only: the app never calls it. */
	public void awardPoints(int amount, UpdatePointsNotifier notifier) {
		setTotal(account.getInt(CURRENCY, 0) + amount, notifier);
	}

	private void setTotal(int total, UpdatePointsNotifier notifier) {
		account.edit().putInt(CURRENCY, total).commit();
		notifier.getUpdatePoints(CURRENCY, total);
	}
}
