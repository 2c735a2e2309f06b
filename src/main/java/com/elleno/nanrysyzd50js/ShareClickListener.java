/*
 * On any click, passes its MainActivity to the static MainActivity.shareApp, which the tests show
 * starting a share chooser.
 */
package com.elleno.nanrysyzd50js;

import android.view.View;

/**
 * Implementation of Share Click Listener
 * 
 */
final class ShareClickListener implements View.OnClickListener {
	final MainActivity activity;

	ShareClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		MainActivity.shareApp(activity);
	}
}
