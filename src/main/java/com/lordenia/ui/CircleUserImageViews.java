/*
 * Works like CircleUserImageView: the default photo with FIT_XY on construction, and Glide loads
 * with the default photo as placeholder and no animation. Both setImageUrl and setImageUrl2 pass
 * the image through GlideCircleTransform. setImageUrl2 also skips Glide's disk and memory caches,
 * so each call fetches the image again.
 */
package com.lordenia.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lordenia.hhth_zj.R;

public class CircleUserImageViews extends ImageView {


	public CircleUserImageViews(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		defaultImage();
	}


	public CircleUserImageViews(Context context, AttributeSet attrs) {
		super(context, attrs);
		defaultImage();
	}


	public CircleUserImageViews(Context context, Bitmap bm) {
		super(context);
		defaultImage();
		setImageBitmap(bm);
	}


	public CircleUserImageViews(Context context, String str) {
		super(context);
		defaultImage();
		setImageUrl(str);
	}

	public CircleUserImageViews(Context context){
		super(context);
		defaultImage();
	}


	private void defaultImage(){
		setImageResource(R.drawable.photo_default);
		setScaleType(ScaleType.FIT_XY);
	}

	/**
	 * 设置需要显示的图片，此图片必须为网络图片，图片将被缓存
	 * 
	 * @param urlString
	 */
	public void setImageUrl(String urlString) {

		Glide.with(getContext()).load(urlString).dontAnimate()
        .placeholder(R.drawable.photo_default)
		.transform(new GlideCircleTransform(getContext())).into(this);
	}

	/***
	 * 此方法用于更新照片，不使用缓存，图片显示为圆形。
	 * @param urlString
     */
	public void setImageUrl2(String urlString) {


		// Cache skipping and the transform are separate options, so the refreshed photo still gets
		// the same transform as the cached path.
		Glide.with(getContext()).load(urlString).dontAnimate()
				.placeholder(R.drawable.photo_default).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
				.transform(new GlideCircleTransform(getContext()))
				.into(this);
	}

	/**
	 * 设置需要显示的图片，此图片必须为网络图片，图片将被缓存，缩放模式为res所指
	 * 
	 * @param urlString
	 * @param res
	 */
	public void setImageUrl(String urlString, ScaleType res) {
		// The scale type is set before the load starts.
		setScaleType(res);
		setImageUrl(urlString);

	}
}
