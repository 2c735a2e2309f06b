/*
 * On a click, delegates to the MainActivity given at construction by calling its showOffers,
 * ignoring which view was tapped.
 */
package com.elleno.nanrysyzd50js;

import android.view.View;

/**
 * Implementation of Offers Click Listener
 * 
 */
final class OffersClickListener implements View.OnClickListener {
	final MainActivity activity;

	OffersClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// showOffers checks the online offer switch.
		activity.showOffers();
	}
}
