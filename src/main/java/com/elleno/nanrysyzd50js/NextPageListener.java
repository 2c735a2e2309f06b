/*
 * Forwards a click on the next button to ArticleActivity.showNextPage, which does the bounds
 * check, read counting and page load.
 */
package com.elleno.nanrysyzd50js;

import android.view.View;

/**
 * Implementation of Apply Listener on Slide Page
 * 
 */
final class NextPageListener implements View.OnClickListener {
	final ArticleActivity activity;

	NextPageListener(ArticleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		ArticleActivity.showNextPage(activity);
	}
}
