/*
 * Presents either an icon or a text label as a clickable button inside a FrameLayout. Constructors
 * take the icon, text, size and colour from XML attributes or from arguments, and init inflates
 * the layout and then chooses which child to show. setText and setImageResource switch the view to
 * the other mode afterwards.
 */
package com.lordenia.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordenia.hhth_zj.R;

public class ImageTextView extends FrameLayout {
	private ImageView iv;
	private TextView tv;
	private int iconResId = 0;
	private String text;
	private float textSize;
	private int textColor;

	public ImageTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		//获得这个控件对应的属性。
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ImageTextView);
		iconResId = a.getResourceId(R.styleable.ImageTextView_iconResId, 0);
		text = a.getString(R.styleable.ImageTextView_textContent);
		// init applies this size with COMPLEX_UNIT_PX, so the default of 20 means 20 pixels.
		textSize = a.getDimension(R.styleable.ImageTextView_textSize, 20);
		textColor = a.getColor(R.styleable.ImageTextView_textColor, Color.WHITE);
		a.recycle();

		init();
	}

	public ImageTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		//获得这个控件对应的属性。
		TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.ImageTextView);
		iconResId = a.getResourceId(R.styleable.ImageTextView_iconResId, 0);
		text = a.getString(R.styleable.ImageTextView_textContent);
		textSize = a.getDimension(R.styleable.ImageTextView_textSize, 20);
		textColor = a.getColor(R.styleable.ImageTextView_textColor, Color.WHITE);
		a.recycle();

		init();
	}

	/**
	 * The icon-only constructor leaves textSize at 0 and textColor at 0, which is transparent.
	 */
	public ImageTextView(Context context, int iconResId) {
		super(context);
		this.iconResId = iconResId;

		init();
	}

	public ImageTextView(Context context, String text, float textSize, int textColor) {
		super(context);
		this.text = text;
		this.textSize = textSize;
		this.textColor = textColor;

		init();
	}

	private void init() {
		LayoutInflater li = LayoutInflater.from(this.getContext());
		li.inflate(R.layout.view_imagetextview, this);

		iv = (ImageView) this.findViewById(R.id.iv);
		tv = (TextView) this.findViewById(R.id.tv);
		tv.setTextColor(textColor);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);

		// An icon wins when both an icon and text are given. With neither, the children keep the
		// layout's visibility and the view is not made clickable.
		if(iconResId != 0){
			iv.setImageResource(iconResId);
			iv.setVisibility(View.VISIBLE);
			this.setClickable(true);
		}
		else if(text != null) {
			tv.setText(text);
			tv.setVisibility(View.VISIBLE);
			this.setClickable(true);
			// Only the text mode gets the button background in init; an icon set through
			// setImageResource gets it too.
			this.setBackgroundResource(R.drawable.title_button_bg);
			invalidate();
		}
	}
	
	public void setText(String text) {
		if(text != null) {
			tv.setText(text);
			tv.setVisibility(View.VISIBLE);
			// INVISIBLE rather than GONE, so the hidden icon still takes up space.
			iv.setVisibility(View.INVISIBLE);
			this.setClickable(true);
			this.setBackgroundResource(R.drawable.title_button_bg);
		}
	}
	
	public void setImageResource(int resId){
		// A resource id of 0 is ignored, leaving the current mode as it is.
		if(resId != 0){
			iv.setImageResource(resId);
			iv.setVisibility(View.VISIBLE);
			tv.setVisibility(View.INVISIBLE);
			this.setClickable(true);
			this.setBackgroundResource(R.drawable.title_button_bg);
		}
	}
}
