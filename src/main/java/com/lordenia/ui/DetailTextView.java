package com.lordenia.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordenia.hhth_zj.R;

/***
 * 详细Text显示框，该框内含有一个标题和内容
 */
public class DetailTextView extends LinearLayout {
	private TextView tv1,tv2;
	private String title="";
	private int color=0xffa674b1;
	private float textSize;
	private int titleSize=18;
	private int defaultSize=15;
	public DetailTextView(Context context) {
		super(context);
		initView();
	}
	
	public DetailTextView(Context context,AttributeSet attributeSet){
		super(context, attributeSet);
		// The color defaults to opaque 0xffa674b1. A missing size reads as 0.
		TypedArray array=context.obtainStyledAttributes(attributeSet, R.styleable.DetailTextView);
		title=array.getString(R.styleable.DetailTextView_title);
		color=array.getColor(R.styleable.DetailTextView_titleColor,0xffa674b1);
		textSize=array.getDimension(R.styleable.DetailTextView_contentSize, 0);
		//array.recycle()一定要加上，因为TypeArray使用后是要被回收的
		array.recycle();
		initView();
	}
	
	/***
	 * 设置该控件初始值
	 */
	private void initView(){
		LinearLayout ll=(LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_detailtextview, this,true);
		tv1=(TextView) ll.findViewById(R.id.t1);
		tv2=(TextView) ll.findViewById(R.id.t2);
		tv1.setText(title);
		tv1.setTextColor(color);
		// A textSize of 0 means no size attribute was given. In that case the title uses 18 and
		// the content 15 in the default unit (sp). Otherwise the title still uses 18 sp, and the
		// content size comes from getDimension, which is already in pixels.
		if (textSize == 0) {
			tv1.setTextSize(titleSize);
			tv2.setTextSize(defaultSize);
		} else {
			tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
			tv2.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		}
	}
	
	/**
	 * 设置内容
	 * @param content
	 */
	public void setText(String title,String content){
		// Null or empty content hides the whole view, title included. The title argument is then
		// ignored. Content shows it again.
		if(content==null||"".equals(content)){
			setVisibility(View.GONE);
		}else{
			setVisibility(View.VISIBLE);
			tv1.setText(title);
			tv2.setText(content);
		}
	}
	public void setText(String content){
		if(content==null||"".equals(content)){
			setVisibility(View.GONE);
		}else{
			setVisibility(View.VISIBLE);
			tv2.setText(content);
		}
	}
}
