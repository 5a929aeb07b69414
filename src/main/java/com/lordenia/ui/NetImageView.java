/*
 * An ImageView that shows a placeholder and then loads an image from a URL with Universal Image
 * Loader. Every constructor sets the placeholder and FIT_XY first. setImageUrl builds the display
 * options and starts the load, and the other overloads store a listener or a scale type before
 * calling it.
 */
package com.lordenia.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.lordenia.hhth_zj.R;
import com.prilabex.OnNetImageLoadListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

public class NetImageView extends ImageView {
	/**
	 * Kept between calls, so a listener set once also receives later setImageUrl(url) loads.
	 */
	private OnNetImageLoadListener listener = null;
	
	public NetImageView(Context context, String url) {
		super(context);
		this.defaultImage();
		this.setImageUrl(url);
	}
	
	public NetImageView(Context context) {
		super(context);
		this.defaultImage();
	}
	
	public NetImageView(Context context, Bitmap bitmap) {
		super(context);
		this.defaultImage();
		this.setImageBitmap(bitmap);
	}
	
	public NetImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.defaultImage();
	}

	public NetImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.defaultImage();
	}
	
	private void defaultImage(){
		this.setImageResource(R.drawable.photo_default);
		this.setScaleType(ScaleType.FIT_XY);
	}
	
	/*** 加载图片，并记录监听函数 */
	public void setImageUrl(String url, OnNetImageLoadListener listener){
		this.listener = listener;
		this.setImageUrl(url);
	}
	
	/*** 加载图片 */
	public void setImageUrl(String url){
		// A null or empty URL leaves the current image unchanged.
		if(url == null || url.equals(""))
			return;
		
		// Caches in memory and on disk, and shows the placeholder while loading, for an empty URI
		// and on failure. Only images arriving from the network fade in, over 1000 ms.
		DisplayImageOptions dio = new DisplayImageOptions.Builder()  
	     .cacheInMemory(true)
	     .cacheOnDisk(true)  
	     .showImageOnLoading(R.drawable.photo_default)//加载图片中显示图片
	     .showImageForEmptyUri(R.drawable.photo_default)
	     .imageScaleType(ImageScaleType.IN_SAMPLE_INT)  
	     .displayer(new FadeInBitmapDisplayer(1000, true, false, false))
	     .showImageOnFail(R.drawable.photo_default)//加载失败显示的图片  
	     .build();  
		ImageLoader.getInstance().displayImage(url, new ImageViewAware(this), dio, listener);
	}
	
	/*** 加载图片，并设置图片样式 */
	public void setImageUrl(String url, ScaleType scaleType){
		// The given scale type replaces FIT_XY before loading.
		this.setScaleType(scaleType);
		this.setImageUrl(url);
	}
	
	/*** 删除图片缓存 */
	public void deleteCache(String uri){
		// Removes the disk-cached file for the URI; the memory cache is left untouched.
		ImageLoader.getInstance().getDiskCache().get(uri).delete();
	}
}
