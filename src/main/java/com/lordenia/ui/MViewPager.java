/*
 * A ViewPager whose swiping can be turned off. isScrollable comes from an XML attribute that
 * defaults to false, and the single-argument constructor leaves it false. When it is false, both
 * touch handlers return false, so swipes never change pages, but setCurrentItem still does.
 */
package com.lordenia.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.lordenia.hhth_zj.R;

public class MViewPager extends ViewPager {
	private boolean isScrollable;
	
	public MViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.MViewPager);
		isScrollable = arr.getBoolean(R.styleable.MViewPager_isScrollable, false);
		arr.recycle();
	}
	
	public MViewPager(Context context) {
		super(context);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!isScrollable) {
			return false;
		}
	
		return super.onTouchEvent(ev);		
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (!isScrollable) {
			return false;
		}
	
		return super.onInterceptTouchEvent(ev);
	}
}
