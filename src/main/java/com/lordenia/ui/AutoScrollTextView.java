/*
 * A TextSwitcher that also schedules itself as a Runnable on its own Handler. startAutoScroll
 * posts the first switch, run advances index and posts again, and detaching from the window
 * cancels the chain. setTextList resets to the first text without starting or stopping the
 * schedule.
 */
package com.lordenia.ui;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;

/**
 * Shows the given texts one after another, each sliding up in place of the last every 3 s.
 */
public class AutoScrollTextView extends TextSwitcher implements ViewSwitcher.ViewFactory, Runnable {
	private static final long INTERVAL = 3000;

	/**
	 * Bound to the looper of the thread that builds the view.
	 */
	private Handler handler = new Handler();
	private ArrayList<String> textList = new ArrayList<String>();
	private int index;

	public AutoScrollTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFactory(this);
		// The new text enters from one view-height below, and the old one leaves to one
		// view-height above, each in 300 ms.
		TranslateAnimation in = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
				TranslateAnimation.RELATIVE_TO_SELF, 1, TranslateAnimation.RELATIVE_TO_SELF, 0);
		TranslateAnimation out = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
				TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, -1);
		in.setDuration(300);
		out.setDuration(300);
		setInAnimation(in);
		setOutAnimation(out);
	}

	@Override
	public View makeView() {
		TextView tv = new TextView(getContext());
		tv.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		tv.setGravity(Gravity.CENTER_VERTICAL);
		tv.setSingleLine(true);
		tv.setTextColor(0xFF333333);
		return tv;
	}

	public void setTextList(ArrayList<String> list) {
		textList = list;
		index = 0;
		setCurrentText(list.isEmpty() ? "" : list.get(0));
	}

	public void startAutoScroll() {
		// Removing any pending callback first keeps repeated calls from stacking several switch
		// chains.
		handler.removeCallbacks(this);
		if (!textList.isEmpty()) handler.postDelayed(this, INTERVAL);
	}

	@Override
	public void run() {
		// The index wraps around: with three texts it runs 0, 1, 2, 0.
		index = (index + 1) % textList.size();
		setText(textList.get(index));
		handler.postDelayed(this, INTERVAL);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Without this, the posted Runnable would keep the view alive and switching after it
		// leaves the screen.
		handler.removeCallbacks(this);
		super.onDetachedFromWindow();
	}
}
