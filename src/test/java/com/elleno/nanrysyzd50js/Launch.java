package com.elleno.nanrysyzd50js;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import org.robolectric.Robolectric;

/** Starts the app's screens as a user reaches them: from the launcher's tabs. */
final class Launch {
	/** The Intent of the launcher's tab with this tag, as the launcher builds it. */
	static Intent tab(String tag) {
		MainTabActivity launcher = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		return shadowOf(shadowOf(launcher.getTabHost()).getSpecByTag(tag)).getContentAsIntent();
	}

	static <T extends Activity> T start(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Opens the reader at a row of the list tab, with the Intent that the row starts. */
	static ArticleActivity openArticle(int row) {
		ArticleListActivity list = start(ArticleListActivity.class, tab("list"));
		((ListView) list.findViewById(R.id.listView1)).performItemClick(null, row, row);
		return start(ArticleActivity.class, shadowOf(list).getNextStartedActivity());
	}
}
