/*
 * Overrides only measurement; the constructors pass straight through to ListView.
 */
package com.lordenia.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView as tall as all its rows, for lists inside dialogs and scroll views.
 */
public class StaticListView extends ListView {

	public StaticListView(Context context) {
		super(context);
	}

	public StaticListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public StaticListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// An AT_MOST spec with a huge size that still fits beside the mode bits. It makes the list
		// measure all its rows rather than only a screenful.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
