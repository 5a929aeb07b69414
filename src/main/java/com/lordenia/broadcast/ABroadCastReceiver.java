/*
 * Reacts to two of the actions defined here: a shutdown finishes the activity this receiver was
 * built with, and a refresh is aborted while a main screen instance exists, which for an ordered
 * broadcast keeps it from later receivers.
 */
package com.lordenia.broadcast;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lordenia.hhth_user.MainActivity;

/**
 * 异常退出或关闭activity通知
 */
public class ABroadCastReceiver extends BroadcastReceiver{

	public static final String SHUTDOWN_ACTIVITY_ACTION = "com.adonis.shundownact.lm";

	public static final String REFRESH_ACTIVITY_ACTION = "com.adonis.refresh.lm";

	public static final String ALERT_DIALOG_ACTION = "com.adonis.alert.lm";

	private Activity activity;

	public ABroadCastReceiver(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Built this way, a shutdown broadcast finishes nothing.
	 */
	public ABroadCastReceiver(){
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals(SHUTDOWN_ACTIVITY_ACTION)) {
			if (activity != null) {
				activity.finish();
			}
		} else if (action.equals(REFRESH_ACTIVITY_ACTION)) {
			if (MainActivity.getInstance() != null) {
				abortBroadcast();
			}
		}
	}

}
