package com.prilabex;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

import com.androidquery.AQuery;
import com.lordenia.broadcast.ABroadCastReceiver;

/**
 * As BaseActivity for screens built on FragmentActivity: no title bar, aq, and closing on
 * SHUTDOWN_ACTIVITY_ACTION. Subclasses call super.onCreate before setContentView.
 */
public abstract class BaseFragmentActivity extends FragmentActivity {

	protected AQuery aq;

	private ABroadCastReceiver shutdownActReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		aq = new AQuery(this);
		shutdownActReceiver = new ABroadCastReceiver(this);
		registerReceiver(shutdownActReceiver, new IntentFilter(BaseActivity.SHUTDOWN_ACTIVITY_ACTION));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(shutdownActReceiver);
	}
}
