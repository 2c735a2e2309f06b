/*
 * Checks bookmarking through the reader's check box and the bookmarks tab. Bookmarks are numbered
 * slots in preferences: RecordNum is the last slot used, and slot n holds mCateIdn, mArtNumn,
 * mArticleNamen, mIndexn and SaveTimen. The tests assert that ticking fills slot RecordNum+1,
 * unticking empties that slot's name, and the list shows filled slots newest first.
 */
package com.elleno.nanrysyzd50js;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.elleno.nanrysyzd50js.utils.PreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BookmarkTest {
	/**
	 * Built on the same application as the screens, so it reads their preferences file.
	 */
	private final PreferencesHelper prefs = new PreferencesHelper(RuntimeEnvironment.getApplication());

	/**
	 * Each call opens a fresh reader at that list row; row 1 is the Crow, article index 2.
	 */
	private static void setBookmark(int row, boolean checked) {
		((CheckBox) Launch.openArticle(row).findViewById(R.id.cbBookmark)).setChecked(checked);
	}

	@Test
	public void theBoxWritesTheNextSlotAndClearsIt() {
		// With RecordNum at 2 the next slot is 3, so every key below ends in 3.
		prefs.put("RecordNum", 2);
		setBookmark(1, true);
		assertEquals(3, prefs.getInt("RecordNum", 0));
		assertEquals(0, prefs.getInt("mCateId3", -1));
		assertEquals(3, prefs.getInt("mArtNum3", 0));
		assertEquals("The Crow and the Pitcher", prefs.getString("mArticleName3", ""));
		// mIndex is the 1-based index, 2 for row 1, and mArtNum is 3, the list's row count.
		assertEquals(2, prefs.getInt("mIndex3", 0));
		assertFalse(prefs.getString("SaveTime3", "").isEmpty());
		setBookmark(1, false);
		// Unticking empties the name but leaves RecordNum at 3, so slots are not renumbered.
		assertEquals("", prefs.getString("mArticleName3", ""));
		assertEquals(3, prefs.getInt("RecordNum", 0));
	}

	@Test
	public void theListShowsNewestFirstWithoutClearedSlotsAndARowReopens() {
		// Slots 1 to 3 get rows 0 to 2, then slot 2 (row 1) is cleared, leaving slots 1 and 3.
		setBookmark(0, true);
		setBookmark(1, true);
		setBookmark(2, true);
		setBookmark(1, false);
		BookmarkActivity bookmarks = Launch.start(BookmarkActivity.class, Launch.tab("bookmarks"));
		ListView list = (ListView) bookmarks.findViewById(R.id.bookmarkListView);
		shadowOf(list).populateItems();
		// Two rows: slot 3 (row 2, the Ant) comes before slot 1 (row 0, the Fox), and the cleared
		// slot is skipped.
		assertEquals(2, list.getChildCount());
		assertEquals("The Ant and the Grasshopper", ((TextView) list.getChildAt(0).findViewById(R.id.bookmarkName)).getText());
		assertEquals("The Fox and the Grapes", ((TextView) list.getChildAt(1).findViewById(R.id.bookmarkName)).getText());
		list.performItemClick(null, 0, 0);
		Intent open = shadowOf(bookmarks).getNextStartedActivity();
		assertEquals(ArticleActivity.class.getName(), open.getComponent().getClassName());
		assertEquals(0, open.getIntExtra("CateId", -1));
		assertEquals(3, open.getIntExtra("ArticleNum", 0));
		assertEquals("The Ant and the Grasshopper", open.getStringExtra("ArticleName"));
		assertEquals(3, open.getIntExtra("ArticleIndex", 0));
	}

	@Test
	public void theListReloadsOnResume() {
		ActivityController<BookmarkActivity> bookmarks = Robolectric.buildActivity(
				BookmarkActivity.class, Launch.tab("bookmarks")).setup();
		// The bookmark is written while the list is already up; only the pause and resume pass
		// shows it.
		setBookmark(0, true);
		bookmarks.pause().resume();
		ListView list = (ListView) bookmarks.get().findViewById(R.id.bookmarkListView);
		assertEquals(1, list.getCount());
	}
}
