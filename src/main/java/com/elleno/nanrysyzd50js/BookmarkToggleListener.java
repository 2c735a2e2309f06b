package com.elleno.nanrysyzd50js;

import android.widget.CompoundButton;

/**
 * Implementation of Bookmark Check Listener
 * 
 */
final class BookmarkToggleListener implements
		CompoundButton.OnCheckedChangeListener {
	final ArticleActivity activity;

	BookmarkToggleListener(ArticleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		// Also fires from setChecked in refreshPages. Add skips names already saved, and remove
		// clears only a matching slot.
		if (isChecked) {
			// it has been checked and saved as a bookmark
			ArticleActivity.addBookmark(activity);
		} else {
			// it does not need as a bookmark now
			ArticleActivity.removeBookmark(activity);
		}
	}
}
