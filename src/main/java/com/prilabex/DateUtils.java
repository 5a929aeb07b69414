package com.prilabex;

import android.content.Context;

public class DateUtils {
	/**
	 * The current date and time as a short label, for "last refreshed" texts.
	 */
	public static String getTimeLabel(Context context) {
		return android.text.format.DateUtils.formatDateTime(context, System.currentTimeMillis(),
				android.text.format.DateUtils.FORMAT_SHOW_DATE | android.text.format.DateUtils.FORMAT_SHOW_TIME);
	}
}
