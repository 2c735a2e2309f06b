/*
 * Drives the reader's free-read limit against a clock the test moves. The tests assert that a page
 * turn adds one to mReadNum only after enough time since the last counted turn, that the turn past
 * 50 reads shows a limit dialog instead of the next article, and that the dialog's unlock spends
 * points to set BookUnlocked or, with too few points, leads through an alert to the offer wall.
 */
package com.elleno.nanrysyzd50js;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.elleno.nanrysyzd50js.utils.PreferencesHelper;
import com.waps.AppConnect;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

/** The app's own classes are instrumented so that their clock is the one the tests advance. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.elleno.nanrysyzd50js")
public class FreeLimitTest {
	private final PreferencesHelper prefs = new PreferencesHelper(RuntimeEnvironment.getApplication());
	/**
	 * Set by each test before turnAfter, whose click goes to this reader's next button.
	 */
	private ArticleActivity reader;

	private void turnAfter(int seconds) {
		// The clock moves before the click, so the reader sees the gap when the turn lands.
		ShadowSystemClock.advanceBy(Duration.ofSeconds(seconds));
		reader.findViewById(R.id.ibNext).performClick();
	}

	/** Opens the first article with the 50 free reads used, and turns the page once more. */
	private Dialog passTheLimit() {
		// Starting at 50 makes the first counted turn the 51st, one past the free reads.
		prefs.put("mReadNum", 50);
		reader = Launch.openArticle(0);
		turnAfter(20);
		Dialog limit = ShadowDialog.getLatestDialog();
		assertTrue(limit.isShowing());
		return limit;
	}

	@Test
	public void aTurnCountsAReadOnlyAfterTheGap() {
		reader = Launch.openArticle(0);
		turnAfter(20);
		assertEquals(1, prefs.getInt("mReadNum", 0));
		// Only 10 seconds after the counted turn, so the count stays 1: the gap needed lies above
		// 10 seconds and at most 20.
		turnAfter(10);
		assertEquals(1, prefs.getInt("mReadNum", 0));
	}

	@Test
	public void pastTheLimitTheDialogShowsAndThePageStaysEmpty() {
		passTheLimit();
		assertEquals(51, prefs.getInt("mReadNum", 0));
		// tvTitle2 is on the flipper's second page, which the blocked turn left unfilled.
		assertEquals("", ReaderTest.text(reader, R.id.tvTitle2));
	}

	@Test
	public void notNowClosesTheDialogAndTheBookStaysLocked() {
		Dialog limit = passTheLimit();
		limit.findViewById(R.id.userNot).performClick();
		assertFalse(limit.isShowing());
		assertFalse(prefs.getBoolean("BookUnlocked", false));
	}

	@Test
	public void unlockWithTooFewPointsLeadsToTheOfferWall() {
		passTheLimit().findViewById(R.id.userGo).performClick();
		AlertDialog points = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(points.isShowing());
		points.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The alert's button work runs through the main looper, so it is idled before the log is
		// counted.
		ShadowLooper.idleMainLooper();
		assertEquals(1, Launch.logged("AppConnect", "showOffers"));
		assertFalse(prefs.getBoolean("BookUnlocked", false));
	}

	@Test
	public void unlockWithEnoughPointsSpendsThemAndFreesThePages() {
		Dialog limit = passTheLimit();
		// 150 awarded minus the unlock's cost leaves the 50 asserted below, so the cost is 100;
		// the award is reported to adTool, which stores WapsUserPoints.
		AppConnect.getInstance(reader).awardPoints(150, reader.adTool);
		limit.findViewById(R.id.userGo).performClick();
		assertFalse(limit.isShowing());
		assertEquals(50, prefs.getInt("WapsUserPoints", 0));
		assertTrue(prefs.getBoolean("BookUnlocked", false));
		// Once unlocked, the next turn fills the page again, here with row 0's next article, the
		// Ant.
		turnAfter(20);
		assertEquals("The Ant and the Grasshopper", ReaderTest.text(reader, R.id.tvTitle1));
	}
}
