package com.elleno.nanrysyzd50js;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Implementation of Rate Click Listener
 * 
 */
final class RateClickListener implements View.OnClickListener {
	final MainActivity activity;

	RateClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Opens this app's store page, then leaves.
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + activity.getPackageName())));
		activity.finish();
	}
}
