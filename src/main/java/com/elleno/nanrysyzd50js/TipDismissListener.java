/*
 * Closes the one-time reading tip dialog in ArticleActivity when its view is tapped, leaving the
 * loaded article beneath it.
 */
package com.elleno.nanrysyzd50js;

import android.view.View;

import com.elleno.nanrysyzd50js.ui.MyDialog;

/**
 * Implementation of Dismiss Dialog Listener
 * 
 */
final class TipDismissListener implements View.OnClickListener {
	final ArticleActivity activity;
	private final MyDialog dialog;

	TipDismissListener(ArticleActivity activity, MyDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
	}
}
