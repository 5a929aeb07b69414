/*
 * Shows one centred label and publishes itself in the static instance field from onCreate until
 * onDestroy, so other code can finish it.
 */
package com.lordenia.ease;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.prilabex.BaseActivity;

/**
 * The video call screen; instance is the open one (null when none is open), which MyReceiver
 * finishes when the talk is closed.
 */
public class VideoCallActivity extends BaseActivity {

	public static VideoCallActivity instance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView tv = new TextView(this);
		tv.setGravity(Gravity.CENTER);
		tv.setText("视频通话");
		setContentView(tv);
		// Set after setContentView; when several screens are created, the most recent one is kept.
		instance = this;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		instance = null;
	}
}
