/*
 * Exercises the home screen's buttons and options menu on a screen started fresh before each test
 * from the home tab's Intent. SDK calls are counted with Launch.logged, started screens read from
 * the shadow's next started Intent, and dialogs taken as the latest shown one.
 */
package com.elleno.nanrysyzd50js;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity home;

	@Before
	public void startHome() {
		home = Launch.start(MainActivity.class, Launch.tab("home"));
	}

	@Test
	public void shareStartsChooserWithTheTwoStrings() {
		home.findViewById(R.id.ibShare).performClick();
		// Sharing goes through a chooser, so the send Intent sits in the chooser's EXTRA_INTENT.
		Intent chooser = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(home.getString(R.string.share_subject), share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(home.getString(R.string.share_text), share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void feedbackAndOffersReachTheirSdks() {
		home.findViewById(R.id.ibFeedback).performClick();
		home.findViewById(R.id.ibOffers).performClick();
		// Each button is tapped once, so each SDK call is logged once.
		assertEquals(1, Launch.logged("MobclickAgent", "openFeedbackActivity"));
		assertEquals(1, Launch.logged("AppConnect", "showOffers"));
	}

	@Test
	public void aboutButtonShowsTheTipUntilTapped() {
		home.findViewById(R.id.ibAbout).performClick();
		assertFalse(Launch.tapLatestDialog().isShowing());
	}

	@Test
	public void menuItemsOpenDialogsThatATapCloses() {
		// Item ids 0 and 1 each open a dialog, and a tap on its content closes it.
		home.onOptionsItemSelected(new RoboMenuItem(0));
		assertFalse(Launch.tapLatestDialog().isShowing());
		home.onOptionsItemSelected(new RoboMenuItem(1));
		assertFalse(Launch.tapLatestDialog().isShowing());
	}

	@Test
	public void exitButtonOpensTheStorePageAndFinishes() {
		// Item 1's dialog holds the exitApp button, which must open the store page and finish the
		// home screen.
		home.onOptionsItemSelected(new RoboMenuItem(1));
		ShadowDialog.getLatestDialog().findViewById(R.id.exitApp).performClick();
		Intent store = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.elleno.nanrysyzd50js", store.getDataString());
		assertTrue(home.isFinishing());
	}
}
