/*
 * Sends five boot broadcasts and checks that UsedTimes counts up to 3 and stays there, and that
 * getPushAd is logged once on each boot from the fourth on.
 */
package com.elleno.nanrysyzd50js;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.elleno.nanrysyzd50js.utils.PreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MyBroadcastReceiverTest {
	@Test
	public void bootsAreCountedAndFromTheThirdOnAskForAPushAd() {
		Application app = RuntimeEnvironment.getApplication();
		PreferencesHelper prefs = new PreferencesHelper(app);
		for (int boot = 1; boot <= 5; boot++) {
			app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
			// Delivery goes through the main looper, so it is run before the checks.
			ShadowLooper.idleMainLooper();
			assertEquals(Math.min(boot, 3), prefs.getInt("UsedTimes", 0));
			// Example: boot 5 expects UsedTimes 3 and two getPushAd logs, from boots 4 and 5.
			assertEquals(Math.max(boot - 3, 0), Launch.logged("AppConnect", "getPushAd"));
		}
	}
}
