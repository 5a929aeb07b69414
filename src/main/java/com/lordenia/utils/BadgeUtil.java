package com.lordenia.utils;

import android.content.Context;

import com.lordenia.badger.ShortcutBadger;

/**
 * Sets the launcher icon's badge to count, through ShortcutBadger.
 */
public class BadgeUtil {

	public static void setBadge(Context context, int count) {
		ShortcutBadger.applyCount(context, count);
	}
}
