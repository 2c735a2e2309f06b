/*
 * Covers the article list and the reader. The list shows the three index titles and opens the
 * reader with CateId, ArticleNum, ArticleName and a 1-based ArticleIndex; the reader shows the
 * title and text, saves LastIndex, turns pages by button or fling between the flipper's two
 * children, shows a toast and the offer wall at either end, switches night mode on a double tap
 * and shows its tip only on the first open.
 */
package com.elleno.nanrysyzd50js;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.elleno.nanrysyzd50js.utils.PreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReaderTest {
	/**
	 * Package-visible and static so FreeLimitTest reads the reader's text the same way.
	 */
	static String text(ArticleActivity reader, int id) {
		return ((TextView) reader.findViewById(id)).getText().toString();
	}

	/** Sends one touch to the reader's flipper, at a time after now. */
	static void touch(ArticleActivity reader, int action, long down, long at, float x) {
		// Times are offsets from now: down is when the gesture began and at is this event's own
		// time, as the gesture detector expects.
		long now = SystemClock.uptimeMillis();
		// y is always 100 and no meta keys are set, so only x moves and every gesture is
		// horizontal.
		reader.pageFlipper.dispatchTouchEvent(MotionEvent.obtain(now + down, now + at, action, x, 100, 0));
	}

	static void flingLeft(ArticleActivity reader) {
		// x goes 400, 250, 100 over 20 ms, a fast right-to-left move that the detector takes as a
		// fling with negative x speed.
		touch(reader, MotionEvent.ACTION_DOWN, 0, 0, 400);
		touch(reader, MotionEvent.ACTION_MOVE, 0, 10, 250);
		touch(reader, MotionEvent.ACTION_UP, 0, 20, 100);
	}

	@Test
	public void listShowsTheIndexAndARowOpensTheReaderThere() {
		ArticleListActivity list = Launch.start(ArticleListActivity.class, Launch.tab("list"));
		ListView listView = (ListView) list.findViewById(R.id.listView1);
		// The index asset holds three titles, so three rows.
		assertEquals(3, listView.getCount());
		shadowOf(listView).populateItems();
		assertEquals("The Crow and the Pitcher", ((TextView) listView.getChildAt(1)).getText().toString());
		listView.performItemClick(null, 1, 1);
		Intent open = shadowOf(list).getNextStartedActivity();
		assertEquals(ArticleActivity.class.getName(), open.getComponent().getClassName());
		assertEquals(0, open.getIntExtra("CateId", -1));
		assertEquals(3, open.getIntExtra("ArticleNum", -1));
		assertEquals("The Crow and the Pitcher", open.getStringExtra("ArticleName"));
		// ArticleIndex is row + 1, so row 1 gives 2, and ArticleNum 3 matches the row count.
		assertEquals(2, open.getIntExtra("ArticleIndex", -1));
	}

	@Test
	public void readerShowsTheArticleAndSavesThePosition() {
		ArticleActivity reader = Launch.openArticle(1);
		assertEquals("The Crow and the Pitcher", text(reader, R.id.tvTitle1));
		assertTrue(text(reader, R.id.tvContent1).startsWith("\tA thirsty crow"));
		// LastIndex holds the 1-based index of the article just opened, 2 for row 1.
		assertEquals(2, new PreferencesHelper(reader).getInt("LastIndex", 0));
	}

	@Test
	public void badExtrasCloseTheReader() {
		Intent intent = new Intent()
				.putExtra("ArticleName", "x").putExtra("ArticleNum", 3);
		// Android starts and resumes no activity that finished in onCreate: it only destroys it.
		ArticleActivity reader = Robolectric.buildActivity(ArticleActivity.class, intent).create().destroy().get();
		// The extras lack CateId and ArticleIndex, and the reader must be finishing.
		assertTrue(reader.isFinishing());
	}

	@Test
	public void buttonsTurnToTheOtherFlipperChild() {
		ArticleActivity reader = Launch.openArticle(0);
		reader.findViewById(R.id.ibNext).performClick();
		// The next article goes into the hidden child, here child 1 with tvTitle2, and LastIndex
		// follows it to 2.
		assertEquals(1, reader.pageFlipper.getDisplayedChild());
		assertEquals("The Crow and the Pitcher", text(reader, R.id.tvTitle2));
		assertEquals(2, new PreferencesHelper(reader).getInt("LastIndex", 0));
		reader.findViewById(R.id.ibPrev).performClick();
		// Turning back shows child 0 again, refilled with row 0's title.
		assertEquals(0, reader.pageFlipper.getDisplayedChild());
		assertEquals("The Fox and the Grapes", text(reader, R.id.tvTitle1));
	}

	@Test
	public void aFlingFromRightToLeftTurnsToTheNextArticle() {
		ArticleActivity reader = Launch.openArticle(0);
		flingLeft(reader);
		assertEquals(1, reader.pageFlipper.getDisplayedChild());
		assertEquals("The Crow and the Pitcher", text(reader, R.id.tvTitle2));
	}

	@Test
	public void theEndsShowTheOfferWallAndAToast() {
		ArticleActivity first = Launch.openArticle(0);
		// Row 0 has no previous article and row 2 no next; each end logs one showOffers, two in
		// all.
		first.findViewById(R.id.ibPrev).performClick();
		assertEquals(first.getString(R.string.tip_text_first_article), ShadowToast.getTextOfLatestToast());
		ArticleActivity last = Launch.openArticle(2);
		last.findViewById(R.id.ibNext).performClick();
		assertEquals(last.getString(R.string.tip_text_last_article), ShadowToast.getTextOfLatestToast());
		assertEquals(2, Launch.logged("AppConnect", "showOffers"));
	}

	@Test
	public void aDoubleTapSwitchesNightMode() {
		ArticleActivity reader = Launch.openArticle(0);
		TextView title = (TextView) reader.findViewById(R.id.tvTitle1);
		assertEquals(reader.getColor(R.color.day_title), title.getCurrentTextColor());
		touch(reader, MotionEvent.ACTION_DOWN, 0, 0, 200);
		touch(reader, MotionEvent.ACTION_UP, 0, 50, 200);
		// 100 ms between the first up and the second down is inside Android's double-tap window of
		// 40 to 300 ms.
		touch(reader, MotionEvent.ACTION_DOWN, 150, 150, 200);
		touch(reader, MotionEvent.ACTION_UP, 150, 200, 200);
		assertEquals(reader.getColor(R.color.night_title), title.getCurrentTextColor());
		// The mode is stored under NightMode as well as applied to the text colour.
		assertTrue(new PreferencesHelper(reader).getBoolean("NightMode", false));
	}

	@Test
	public void theTipShowsOnTheFirstOpenOnly() {
		Launch.openArticle(0);
		assertFalse(Launch.tapLatestDialog().isShowing());
		int shown = ShadowDialog.getShownDialogs().size();
		Launch.openArticle(0);
		// The second open of the same article adds no shown dialog.
		assertEquals(shown, ShadowDialog.getShownDialogs().size());
	}
}
