/*
 * Waits two seconds and then opens MainActivity, saving the newbie flag first when it is not yet
 * set.
 */
package com.lordenia.hhth_zj;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.lordenia.hhth_user.MainActivity;
import com.prilabex.BaseActivity;
import com.prilabex.SharedPreferencesUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class SplashActivity2 extends BaseActivity {

	private ImageView iv;

	private DisplayImageOptions config;

	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash2);
		iv = (ImageView) findViewById(R.id.iv_logo2);
		// Created in onCreate, so it uses the main thread's looper and the delayed runnable runs
		// on the UI thread.
		handler = new Handler();
		goWhatActivity();
	}

	private void goWhatActivity() {
		// Both branches post the same delayed navigation; only when readNewbie returns false is
		// keepNewbie called as well.
		if (SharedPreferencesUtils.readNewbie(this)) {

			handler.postDelayed(new Runnable() {
				public void run() {
					goTo(MainActivity.class);
				}
			}, 2000);
		} else {
			SharedPreferencesUtils.keepNewbie(this);
			handler.postDelayed(new Runnable() {
				public void run() {
					goTo(MainActivity.class);
				}
			}, 2000);
		}

	}

}
