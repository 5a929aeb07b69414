/*
 * Supplies shared setup and helpers for FragmentActivity screens. onCreate hides the title bar,
 * creates the AQuery helper, casts the application context to Global and registers a receiver for
 * SHUTDOWN_ACTIVITY_ACTION. onDestroy unregisters that receiver, so the two must stay paired.
 * Subclasses then use the loading dialog, navigation, toast and soft-keyboard helpers, which
 * assume onCreate has run. Navigation and finish apply a fade transition, and touching the window
 * while a view has focus dismisses the keyboard.
 */
package com.prilabex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.androidquery.AQuery;
import com.androidquery.util.AQUtility;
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
@SuppressLint("NewApi")
public abstract class BaseActivity extends FragmentActivity {

	/**
	 * Intent action the receiver listens for; BaseActivity3 registers for the same action, so one
	 * broadcast reaches activities of both base classes.
	 */
	public final static String SHUTDOWN_ACTIVITY_ACTION = "com.adonis.shundownact.lm";

	/**
	 * Only one loading dialog is tracked at a time; showLoadingDialog replaces it.
	 */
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
		// This runs before any subclass calls setContentView after super.onCreate, which the
		// framework requires for window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		aq = new AQuery(this);
		// Throws ClassCastException unless the app's application class is Global.
		g = (Global) getApplicationContext();
		shutdownActReceiver = new ABroadCastReceiver(this);
		registerReceiver(
				shutdownActReceiver,
				new IntentFilter(SHUTDOWN_ACTIVITY_ACTION));
	}

	protected void showLoadingDialog() {
		// Dismissing the previous dialog first keeps repeated calls from leaving an untracked
		// dialog on screen.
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
		// Must follow startActivity to apply to this transition.
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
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
	/**
	 * The caller's intent keeps its extras, while setClass replaces any component it already
	 * named.
	 */
	public void goTo(Class<? extends Activity> des, Intent intent) {
		intent.setClass(this, des);
		startActivity(intent);
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		
	}

	public void goTo(Class<? extends Activity> des, int what) {
		Intent intent = new Intent();
		// The started activity reads this int under the key "what".
		intent.putExtra("what", what);
		intent.setClass(this, des);
		startActivity(intent);
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	public void showToast(final String text) {
	 	// Posted to the UI thread so background threads can call it; 2000 is passed to MToast as
	 	// the duration.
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
		// Called after super.finish so the fade applies to the closing transition.
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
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
		imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
	}

	public void hideInput(EditText editText) {
		final InputMethodManager imm = (InputMethodManager) editText
				.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		 // Cache cleanup happens only when this is the task's root activity. AQuery trims its
		 // cache to 2,000,000 bytes once it exceeds 3,000,000.
		 if (isTaskRoot()) {
			 final long triggerSize = 3000000L;
			 final long targetSize = 2000000L;
			 AQUtility.cleanCacheAsync(this, triggerSize, targetSize);
		 }
		// Matches the registration in onCreate; unregistering a receiver that is not registered
		// throws IllegalArgumentException.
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
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// With a focused view, the touch is consumed as a keyboard hide and super is not called.
		// The result is true only if the keyboard was actually hidden.
		boolean b=false;
		if(getCurrentFocus()!=null){
			InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			b=mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);// 点击任意地方都会隐藏软键盘
		}else{
			b= super.onTouchEvent(event);	
		}
		return b;
	}

}
