/*
 * Closes the free-reading limit dialog without unlocking the book or loading the requested
 * article.
 */
package com.elleno.nanrysyzd50js;

import android.view.View;

import com.elleno.nanrysyzd50js.ui.MyDialog;

/**
 * Implementation of Dismiss Dialog Listener
 * 
 */
final class FreeLimitDismissListener implements View.OnClickListener {
	final ArticleActivity activity;
	private final MyDialog dialog;

	FreeLimitDismissListener(ArticleActivity activity, MyDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
	}
}
