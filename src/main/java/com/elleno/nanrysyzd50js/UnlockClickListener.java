/*
 * Tries to unlock the book for good by comparing the stored "WapsUserPoints" with the remote
 * "unlock_points" price, 100 if unset or unparsable. On success it spends the price and sets
 * "BookUnlocked", after which checkPageAccess skips the free limit. For example, 120 points
 * against a price of 100 unlocks; 80 points keeps the dialog open and shows the points dialog.
 */
package com.elleno.nanrysyzd50js;

import android.view.View;

import com.mobclick.android.MobclickAgent;
import com.elleno.nanrysyzd50js.ui.MyDialog;

/**
 * Implementation of Unlock Click Listener
 * 
 */
final class UnlockClickListener implements View.OnClickListener {
	final ArticleActivity activity;
	private final MyDialog dialog;

	UnlockClickListener(ArticleActivity activity, MyDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		int points = activity.prefs.getInt("WapsUserPoints", 0);
		String strPoint = MobclickAgent.getConfigParams(this.activity,
				"unlock_points");
		int unlockPoints = 100;
		try {
			unlockPoints = Integer.parseInt(strPoint);
		} catch (Exception e) {
		}
		// Logged on every attempt, before the balance decides the outcome.
		MobclickAgent.onEvent(this.activity, "want_unlock");
		if (points >= unlockPoints) {
			// 消费 1 次
			MobclickAgent.onEvent(this.activity, "unlock_succ", "" + points);
			activity.adTool.spendPoints(unlockPoints);
			activity.prefs.put("BookUnlocked", true);
			dialog.dismiss();
		} else {
			ArticleActivity.showPointsDialog(activity);
		}
	}
}
