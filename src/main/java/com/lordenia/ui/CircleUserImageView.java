/*
 * Shows a user photo from a resource, bitmap or URL, and each constructor first sets the default
 * photo with FIT_XY. URL loads go through Glide, tied to this view's context, with the default
 * photo as placeholder and no crossfade. setImageUrl passes the image through GlideCircleTransform
 * and uses Glide's normal caching. setImageUrl2 bypasses the disk and memory caches, so a changed
 * photo at the same URL is fetched again, and it applies no transform.
 */
package com.lordenia.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lordenia.hhth_zj.R;

/***
 * 显示用户头像框，如果资源为网络图片，该框支持图片的缓存。
 * 图片将显示为圆形。
 * 该控件已经集成了glide,如果需要使用该类，请先配置glide图片加载
 * 框架。
 * @see com.bumptech.glide.Glide
 */
public class CircleUserImageView extends ImageView {


	public CircleUserImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		defaultImage();
	}


	public CircleUserImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		defaultImage();
	}


	public CircleUserImageView(Context context, Bitmap bm) {
		super(context);
		defaultImage();
		setImageBitmap(bm);
	}


	public CircleUserImageView(Context context, String str) {
		super(context);
		defaultImage();
		setImageUrl(str);
	}

	public CircleUserImageView(Context context){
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
		// Each call builds a new GlideCircleTransform. dontAnimate swaps the placeholder for the
		// result without a fade.
		Glide.with(getContext()).load(urlString).dontAnimate()
        .placeholder(R.drawable.photo_default)
		.transform(new GlideCircleTransform(getContext())).into(this);
	}

	/***
	 * 此方法用于更新照片，不使用缓存。
	 * @param urlString
     */
	public void setImageUrl2(String urlString) {
		// Because both caches are skipped, every call downloads the image again.
		Glide.with(getContext()).load(urlString).dontAnimate()
				.placeholder(R.drawable.photo_default).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
				.into(this);
	}

	/**
	 * 设置需要显示的图片，此图片必须为网络图片，图片将被缓存，缩放模式为res所指
	 * 
	 * @param urlString
	 * @param res
	 */
	public void setImageUrl(String urlString, ScaleType res) {
		setScaleType(res);
		setImageUrl(urlString);

	}
}
