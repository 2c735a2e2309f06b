/*
 * Asserts that each launcher tab targets its screen class and that the home screen, started from
 * its tab's Intent, has the share, feedback, offers and about buttons.
 */
package com.elleno.nanrysyzd50js;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
	@Test
	public void launcherTabsLeadToTheThreeScreens() {
		assertEquals(MainActivity.class.getName(), Launch.tab("home").getComponent().getClassName());
		assertEquals(ArticleListActivity.class.getName(), Launch.tab("list").getComponent().getClassName());
		assertEquals(BookmarkActivity.class.getName(), Launch.tab("bookmarks").getComponent().getClassName());
		// Only presence is checked here; MainActivityTest clicks them.
		MainActivity home = Launch.start(MainActivity.class, Launch.tab("home"));
		assertNotNull(home.findViewById(R.id.ibShare));
		assertNotNull(home.findViewById(R.id.ibFeedback));
		assertNotNull(home.findViewById(R.id.ibOffers));
		assertNotNull(home.findViewById(R.id.ibAbout));
	}
}
