package net.tsz.afinal;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Stand-in for afinal's FinalBitmap (afinal isn't served here): it hands the pictures on to
 * Universal Image Loader. Clearing clears UIL's memory cache only: UIL's disk cache shares its
 * folder (FileUtils.getCaches()) with the app's own cached files, so it is left alone.
 */
public class FinalBitmap {

	private FinalBitmap() {
	}

	public static FinalBitmap create(Context context) {
		return new FinalBitmap();
	}

	public void clearCache() {
		clearMemoryCache();
	}

	public void clearMemoryCache() {
		if (ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().clearMemoryCache();
		}
	}

	/** Nothing to do: see the class comment. */
	public void clearDiskCache() {
	}

	/** Nothing to do: UIL's caches stay open for the rest of the app. */
	public void closeCache() {
	}

	public void display(View imageView, String uri) {
		// Without an initialised ImageLoader the view is left unchanged; afinal loads pictures
		// with its own loader.
		if (ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().displayImage(uri, (ImageView) imageView);
		}
	}
}
