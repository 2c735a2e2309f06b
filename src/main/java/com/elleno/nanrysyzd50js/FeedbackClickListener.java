/*
 * On a click, opens the feedback screen through MobclickAgent.openFeedbackActivity, using the
 * MainActivity given at construction as the context and ignoring the tapped view.
 */
package com.elleno.nanrysyzd50js;

import android.view.View;

import com.mobclick.android.MobclickAgent;

/**
 * Implementation of Feedback Click Listener
 * 
 */
final class FeedbackClickListener implements View.OnClickListener {
	final MainActivity activity;

	FeedbackClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		MobclickAgent.openFeedbackActivity(activity);
	}
}
