/*
 * Handles the only button of the points dialog by opening the offer wall and recording a
 * "show_offers" analytics event against the reading activity.
 */
package com.elleno.nanrysyzd50js;

import android.content.DialogInterface;

import com.mobclick.android.MobclickAgent;
import com.elleno.nanrysyzd50js.utils.AndroidUtils;

/**
 * Implementation of Show Offers Listener
 * 
 */
final class ShowOffersListener implements DialogInterface.OnClickListener {
	final ArticleActivity activity;

	ShowOffersListener(ArticleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		AndroidUtils.showOffers(activity);
		MobclickAgent.onEvent(this.activity, "show_offers");
	}
}
