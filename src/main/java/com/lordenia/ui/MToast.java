/*
 * Maps a time in milliseconds to Toast's two lengths; the int overload looks up the string
 * resource first.
 */
package com.lordenia.ui;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts whose time is given in ms: 3500 ms or more is a long toast, anything less a short one.
 */
public class MToast {

	public static void showToast(Context context, String text, int ms) {
		// 2000 gives a short toast, 3500 a long one.
		Toast.makeText(context, text, ms >= 3500 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void showToast(Context context, int resId, int ms) {
		showToast(context, context.getString(resId), ms);
	}
}
