/*
 * Formats the current time to the minute in the device's time zone; Locale.US keeps the digits
 * ASCII whatever the device's language.
 */
package com.elleno.nanrysyzd50js.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StringUtil {
	/** The current local date and time, stored as a bookmark's save time. */
	public static String getTimeStr() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date());
	}
}
