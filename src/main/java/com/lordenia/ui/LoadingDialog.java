/*
 * Builds its spinner-and-label layout in code when first created, taking its look from the theme
 * passed to the constructor.
 */
package com.lordenia.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The wait dialog shown while a request runs: a spinner above "加载中...".
 */
public class LoadingDialog extends Dialog {

	public LoadingDialog(Context context, int theme) {
		super(context, theme);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout ll = new LinearLayout(getContext());
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.setGravity(Gravity.CENTER);
		// 16 dp of padding around both views; at density 2 that is 32 px.
		int pad = (int) (16 * getContext().getResources().getDisplayMetrics().density);
		ll.setPadding(pad, pad, pad, pad);
		ll.addView(new ProgressBar(getContext()));
		TextView tv = new TextView(getContext());
		tv.setText("加载中...");
		ll.addView(tv);
		setContentView(ll);
	}
}
