/*
 * Closes the MyDialog passed in at construction when the view it listens to is clicked, so a view
 * inside that dialog can dismiss it.
 */
package com.elleno.nanrysyzd50js;

import android.view.View;

import com.elleno.nanrysyzd50js.ui.MyDialog;

/**
 * Implementation of Dismiss Dialog Listener
 * 
 */
final class AboutDismissListener implements View.OnClickListener {
	final MainActivity activity;
	private final MyDialog dialog;

	AboutDismissListener(MainActivity activity, MyDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
	}
}
