/*
 * Test helpers that start screens as a user reaches them: tab builds the launcher and takes one
 * tab's Intent, openArticle taps a list row and starts the reader with the Intent that tap
 * produced, tapLatestDialog closes dialogs by their content, and logged counts log lines so SDK
 * calls can be checked.
 */
package com.elleno.nanrysyzd50js;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Starts the app's screens as a user reaches them: from the launcher's tabs. */
final class Launch {
	/** The Intent of the launcher's tab with this tag, as the launcher builds it. */
	static Intent tab(String tag) {
		// A fresh launcher per call; only the chosen tab's Intent is kept from it.
		MainTabActivity launcher = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		return shadowOf(shadowOf(launcher.getTabHost()).getSpecByTag(tag)).getContentAsIntent();
	}

	static <T extends Activity> T start(Class<T> screen, Intent intent) {
		// setup runs create, start, postCreate, resume and visible, so the returned screen is
		// ready for clicks.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Opens the reader at a row of the list tab, with the Intent that the row starts. */
	static ArticleActivity openArticle(int row) {
		ArticleListActivity list = start(ArticleListActivity.class, tab("list"));
		((ListView) list.findViewById(R.id.listView1)).performItemClick(null, row, row);
		return start(ArticleActivity.class, shadowOf(list).getNextStartedActivity());
	}

	/** Taps the view that the latest dialog shows and returns the dialog. */
	static Dialog tapLatestDialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
		return dialog;
	}

	/** How many times a stand-in logged this call. */
	static long logged(String tag, String call) {
		// AppConnect and MobclickAgent log each call under their class name with the call's name
		// as the message, and the whole message must match.
		return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.equals(call)).count();
	}
}
