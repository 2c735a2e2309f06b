/*
 * On any click, hands the MainActivity given at construction to the static
 * MainActivity.showTipDialog and ignores which view was tapped.
 */
package com.elleno.nanrysyzd50js;

import android.view.View;

/**
 * Implementation of About Click Listener
 * 
 */
final class AboutClickListener implements View.OnClickListener {
	final MainActivity activity;

	AboutClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		MainActivity.showTipDialog(activity);
	}
}
