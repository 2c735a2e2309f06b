/*
 * Static shortcut that opens the AppConnect offer wall from an activity.
 */
package com.elleno.nanrysyzd50js.utils;

import android.app.Activity;

import com.waps.AppConnect;

public class AndroidUtils {
	/** 显示积分墙 **/
	public static void showOffers(Activity activity) {
		AppConnect.getInstance(activity).showOffers(activity);
	}
}
