/*
 * Forwards a click on the previous button to ArticleActivity.showPreviousPage, which does the
 * bounds check, read counting and page load.
 */
package com.elleno.nanrysyzd50js;

import android.view.View;

/**
 * Implementation of Apply Listener on Slide Page
 * 
 */
final class PreviousPageListener implements View.OnClickListener {
	final ArticleActivity activity;

	PreviousPageListener(ArticleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		ArticleActivity.showPreviousPage(activity);
	}
}
