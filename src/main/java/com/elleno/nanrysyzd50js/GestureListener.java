/*
 * Turns touch gestures on the reader's page flipper into reader actions: a mostly horizontal fling
 * calls ArticleActivity's static showNextPage or showPreviousPage, and a double tap calls
 * changeNightMode on the activity kept from construction.
 */
package com.elleno.nanrysyzd50js;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Implementation of Gesture Listener on the reader's flipper
 * 
 */
final class GestureListener extends GestureDetector.SimpleOnGestureListener {
	final ArticleActivity activity;

	GestureListener(ArticleActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		// Without this the detector never sees the fling that follows.
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// A mostly horizontal fling turns the page: right to left goes to the next article.
		if (Math.abs(velocityX) <= Math.abs(velocityY)) {
			// Equal speeds land here too, e.g. velocityX 300 and velocityY 300, and returning
			// false leaves that fling unhandled.
			return false;
		}
		if (velocityX < 0) {
			ArticleActivity.showNextPage(activity);
		} else {
			ArticleActivity.showPreviousPage(activity);
		}
		return true;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		activity.changeNightMode();
		return true;
	}
}
