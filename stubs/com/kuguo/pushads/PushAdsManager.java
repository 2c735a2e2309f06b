package com.kuguo.pushads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the push-ad SDK, which no registry serves. Push ads are not rebuilt: receiving them
 * only logs the call.
 */
public class PushAdsManager {
	private static final PushAdsManager INSTANCE = new PushAdsManager();

	public static PushAdsManager getInstance() {
		return INSTANCE;
	}

	public void receivePushMessage(Context context) {
		Log.i("PushAdsManager", "receivePushMessage");
	}
}
