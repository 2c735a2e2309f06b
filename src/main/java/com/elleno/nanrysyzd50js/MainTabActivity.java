/*
 * Builds the launcher's three tabs in a fixed order, each showing another activity started from
 * its own Intent; the tags "home", "list" and "bookmarks" are how the tests look up each tab's
 * Intent.
 */
package com.elleno.nanrysyzd50js;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

/**
 * Launcher: one tab each for the home screen, the book's article list (category 0) and the
 * bookmarks.
 */
public class MainTabActivity extends TabActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TabHost tabHost = getTabHost();
		addTab(tabHost, "home", R.string.tab_home, MainActivity.class);
		addTab(tabHost, "list", R.string.tab_list, ArticleListActivity.class);
		addTab(tabHost, "bookmarks", R.string.tab_bookmarks, BookmarkActivity.class);
	}

	private void addTab(TabHost tabHost, String tag, int label, Class<?> screen) {
		// The content Intent names only the screen class and carries no extras, and the label is
		// read from its string resource at this point.
		tabHost.addTab(tabHost.newTabSpec(tag).setIndicator(getString(label))
				.setContent(new Intent(this, screen)));
	}
}
