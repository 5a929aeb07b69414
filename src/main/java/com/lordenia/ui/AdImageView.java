/*
 * Shows an image in an ImageView from a resource, a bitmap or a URL. Every constructor first puts
 * the default photo in place with FIT_XY scaling, so the view has something to draw before any
 * load finishes or when no URL is given. URL loads go through the Universal Image Loader singleton
 * with memory and disk caching, and the default photo stands in while loading, for empty URIs and
 * on failure. An optional listener is stored on the view and handed to every later URL load.
 * setImageUrl2 goes through FinalBitmap instead.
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

import net.tsz.afinal.FinalBitmap;

/***
 * 图片显示框，如果资源为网络图片，该框支持图片的缓存。
 * 该控件已经集成了universalimageloader.jar,如果需要使用该类，请先配置universalimageloader图片加载
 * 框架。
 */
public class AdImageView extends ImageView {
	/**
	 * Listener passed to each Universal Image Loader call. It is null until the two-argument
	 * setImageUrl sets it, and it stays set for later one-argument calls.
	 */
	private OnNetImageLoadListener listener = null;


	public AdImageView(Context context) {
		super(context);
		defaultImage();
	}


	/**
	 * 设置默认图片为资源图片
	 * 
	 * @param resourceId
	 */
	public AdImageView(Context context, int resourceId) {
		super(context);
		defaultImage();
		// Runs after defaultImage, so the resource replaces the default photo while scaling stays
		// FIT_XY.
		setImageRes(resourceId, ScaleType.FIT_XY);
	}

	public AdImageView(Context context, Bitmap bm) {
		super(context);
		defaultImage();
		setImageBitmap(bm);
	}

	public AdImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		defaultImage();
	}

	public AdImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		defaultImage();
	}

	/***
	 * 设置网络图片地址，该图片将会被自动缓存
	 * @param context
	 * @param str 网络图片地址
	 */
	public AdImageView(Context context, String str) {
		super(context);
		defaultImage();
		setImageUrl(str);
	}


	private void defaultImage(){
		setImageResource(R.drawable.photo_default);
		setScaleType(ScaleType.FIT_XY);
	}
	
	public void setImageUrl(String urlString,OnNetImageLoadListener listener){
		this.listener=listener;
		setImageUrl(urlString);
	}


	/**
	 * 设置需要显示的图片，此图片必须为网络图片，图片将被缓存
	 * 
	 * @param urlString
	 */
	public void setImageUrl(String urlString) {
		// A null or empty URL starts no load and leaves whatever image is shown, which right after
		// construction is the default photo.
		if(urlString==null||urlString.equals("")){
			return;
		}
		
		// Options are rebuilt on each call. Images are cached in memory and on disk and decoded
		// downsampled by an integer factor. They fade in over 1000 ms only when the bitmap came
		// from the network; disk and memory hits appear at once.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
		.cacheInMemory(true)    //设置下载的图片是否缓存在内存中
		.cacheOnDisk(true)  //设置下载的图片是否缓存在SD卡中
		.showImageOnLoading(R.drawable.photo_default)
		.showImageForEmptyUri(R.drawable.photo_default)
		.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
		.displayer(new FadeInBitmapDisplayer(1000, true, false, false))  //设置渐现的显示效果
		.showImageOnFail(R.drawable.photo_default)  //设置当发生错误的时候所显示的图片
		.build();
		
		ImageViewAware imageAware = new ImageViewAware(this);
		// The loader singleton must be configured before this call, as the class note says. The
		// listener may be null.
		ImageLoader.getInstance().displayImage(urlString, imageAware, options, listener);
	}


	/**
	 * 设置需要显示的图片，此图片必须为网络图片，图片将被缓存，缩放模式为res所指
	 * 
	 * @param urlString
	 * @param res
	 */
	public void setImageUrl(String urlString, ScaleType res) {
		// The scale type is set before the load starts, so the placeholder and the loaded bitmap
		// both use it.
		setScaleType(res);
		setImageUrl(urlString);

	}

	/**
	 * 设置需要显示的图片，此图片必须为资源文件图片，缩放模式为res所指
	 * 
	 * @param resourceId
	 * @param res
	 */
	public void setImageRes(int resourceId, ScaleType res) {
		setScaleType(res);
		setImageResource(resourceId);

	}
	
	/*** 
	 * 设置广告图片
	 */
	public void setImageUrl2(String urlString){
		// A new FinalBitmap is created on each call, and its caches are cleared and closed before
		// display is requested. This path uses none of the Universal Image Loader options above.
		FinalBitmap fb=FinalBitmap.create(getContext());
		fb.clearCache();
		fb.clearDiskCache();
		fb.clearMemoryCache();
		fb.closeCache();
		fb.display(this, urlString);
	}
}
