/*
 * Shows a horizontal pair of texts, a title and its content, styled from XML attributes. Each
 * constructor reads the title, two colours and a text size, and then initView inflates the row
 * into this view and applies them. The setText overloads change the texts afterwards.
 */
package com.lordenia.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordenia.hhth_zj.R;

public class HorizontalDetailTextView extends LinearLayout {
	/**
	 * The size in sp used when no textSize attribute was given.
	 */
	private int defaultSize = 15;
	private TextView tv1, tv2;
	private int color;
	private int color2;
	private String title = "";
	private float textSize;

	public HorizontalDetailTextView(Context context) {
		super(context);

		// With no AttributeSet, the values come only from the theme, or from the defaults below.
		TypedArray ta = context
				.obtainStyledAttributes(R.styleable.HorizontalDetailTextView);
		this.title = ta.getString(R.styleable.HorizontalDetailTextView_textContent1);
		this.color = ta.getColor(R.styleable.HorizontalDetailTextView_textColor1, Color.BLACK);
		this.color2 = ta.getColor(R.styleable.HorizontalDetailTextView_textColor2, Color.BLACK);
		this.textSize = ta.getDimension(R.styleable.HorizontalDetailTextView_textSize, 0);
		ta.recycle();
		initView();
		
	}

	public HorizontalDetailTextView(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray ta = context
				.obtainStyledAttributes(attrs, R.styleable.HorizontalDetailTextView);
		this.title = ta
				.getString(R.styleable.HorizontalDetailTextView_textContent1);
		this.color = ta.getColor(
				R.styleable.HorizontalDetailTextView_textColor1, Color.BLACK);
		this.color2 = ta.getColor(
				R.styleable.HorizontalDetailTextView_textColor2, Color.BLACK);
		this.textSize = ta.getDimension(R.styleable.HorizontalDetailTextView_textSize, 0);
		ta.recycle();
		initView();
	}

	private void initView() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		// attachToRoot is true, so the inflated row is added to this view at once.
		LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.view_estate, this, true);
		Log.d("framework",String.valueOf(ll.getLayoutParams()==null));
		tv1 = (TextView)ll.findViewById(R.id.t1);
		tv2 = (TextView)ll.findViewById(R.id.t2);
		tv1.setText(title);
		tv1.setTextColor(color);
		tv2.setTextColor(color2);
		// A size of 0 means the attribute was absent, so the default is 15sp. Otherwise the
		// dimension is already in pixels, and COMPLEX_UNIT_PX keeps it from being scaled a second
		// time.
		if(this.textSize == 0)
		{
			tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, defaultSize);
			tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, defaultSize);
		}
		else
		{
			tv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			tv2.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		}
		// Forces a white background whatever the XML set.
		this.setBackgroundColor(Color.WHITE);

	}

	/*** 设置标题和内容 */
	public void setText(String title, String content) {
		this.tv1.setText(title);
		this.tv2.setText(content);
	}

	/*** 设置内容 */
	public void setText(String content) {
		this.tv2.setText(content);
	}
	
	/*** 设置标题和内容,并设置对应颜色 */
	public void setText(String title, String content, int color) {
		this.tv1.setText(title);
		this.tv2.setText(content);
		// Only the content text is recoloured; the title keeps its colour.
		this.tv2.setTextColor(color);
	}
}
