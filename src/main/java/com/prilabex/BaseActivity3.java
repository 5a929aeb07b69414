/*
 * Provides the same setup and helpers as BaseActivity for screens built on plain Activity instead
 * of FragmentActivity, sharing its shutdown broadcast action. Unlike BaseActivity, it keeps the
 * title bar and does no cache cleanup on destroy. Plain goTo calls and finish use no transition,
 * while result and "what" navigation keep the fade. onCreate must run before any helper because it
 * creates aq, g and the receiver that onDestroy unregisters.
 */
package com.prilabex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.androidquery.AQuery;
import com.lordenia.broadcast.ABroadCastReceiver;
import com.lordenia.hhth_zj.R;
import com.lordenia.lm.Global;
import com.lordenia.ui.LoadingDialog;
import com.lordenia.ui.MToast;

/**
 * Activity Base Class,all activity should extend it to simplify some frequent
 * task.
 * 
 * 
 */
public abstract class BaseActivity3 extends Activity {

	private LoadingDialog ld;

	private ABroadCastReceiver shutdownActReceiver;

	protected AQuery aq;

	public AQuery getAq() {
		return aq;
	}

	protected Global g;

	public Global getG() {
		return g;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		aq = new AQuery(this);
		// The application class must be Global or this cast throws ClassCastException.
		g = (Global) getApplicationContext();
		shutdownActReceiver = new ABroadCastReceiver(this);
		// Reuses BaseActivity's action constant so a single broadcast reaches subclasses of both
		// bases.
		registerReceiver(
				shutdownActReceiver,
				new IntentFilter(BaseActivity.SHUTDOWN_ACTIVITY_ACTION));
	}

	protected void showLoadingDialog() {
		// The old dialog is dismissed before a new one is built, so only the newest stays tracked.
		if(ld != null) {
			ld.dismiss();
		}
		
		ld = new LoadingDialog(this, R.style.loading_dialog);
		ld.show();
	}

	protected void dismissLoadingDialog() {
		if (ld != null && ld.isShowing()) {
			ld.dismiss();
		}
	}

	public void goTo(Class<? extends Activity> des) {
		Intent intent = new Intent();
		intent.setClass(this, des);
		startActivity(intent);
		// Passing 0,0 disables the enter and exit animations for this start.
		overridePendingTransition(0, 0);
	}
	public void goToForResult(Class<? extends Activity> des,int requestCode) {
		Intent intent = new Intent();
		intent.setClass(this, des);
		startActivityForResult(intent, requestCode);
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}
	public void goToForResult(Class<? extends Activity> des, Intent intent, int requestCode) {
		intent.setClass(this, des);
		startActivityForResult(intent, requestCode);
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		
	}
	public void goTo(Class<? extends Activity> des, Intent intent) {
		intent.setClass(this, des);
		startActivity(intent);
		overridePendingTransition(0, 0);
		
	}

	/**
	 * The started activity reads the int under the key "what". This overload and both
	 * goToForResult overloads fade, while the other goTo overloads do not.
	 */
	public void goTo(Class<? extends Activity> des, int what) {
		Intent intent = new Intent();
		intent.putExtra("what", what);
		intent.setClass(this, des);
		startActivity(intent);
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	public void showToast(final String text) {
	 	// Runs on the UI thread so it can be called from worker threads.
	 	runOnUiThread(new Runnable() {
			@Override
			public void run() {
				MToast.showToast(getBaseContext(), text, 2000);
			}
		});
	}

	public void showToast(final int resId) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				MToast.showToast(getBaseContext(), resId,	2000);
			}
		});
	}
	
	@Override
	public void finish() {
		super.finish();
		// After super.finish, 0,0 closes the activity without animation.
		overridePendingTransition(0, 0);
	}
	public void log(String text){
	}

	public void toggleInput(EditText editText) {
		final InputMethodManager imm = (InputMethodManager) editText
				.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}

	public void showInput(EditText editText) {
		final InputMethodManager imm = (InputMethodManager) editText
				.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(editText, InputMethodManager.HIDE_NOT_ALWAYS);
	}

	public void hideInput(EditText editText) {
		final InputMethodManager imm = (InputMethodManager) editText
				.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with registerReceiver in onCreate; without it the receiver would stay registered
		// past this activity.
		unregisterReceiver(shutdownActReceiver);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}

}
