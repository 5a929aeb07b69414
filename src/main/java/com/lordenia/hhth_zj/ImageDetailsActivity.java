/*
 * Hands the "URL" extra to Universal Image Loader's shared instance, which loads the picture into
 * the layout's ImageView. The screen does no loading or caching of its own.
 */
package com.lordenia.hhth_zj;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.prilabex.BaseActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Shows the picture of the "URL" extra over the whole screen. A tap closes it.
 */
public class ImageDetailsActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_details);
		ImageView image = (ImageView) findViewById(R.id.image);
		ImageLoader.getInstance().displayImage(getIntent().getStringExtra("URL"), image);
		image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
