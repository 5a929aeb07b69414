/*
 * Plays a short grow-and-fade burst at a tapped point inside a FrameLayout.
 */
package com.lordenia.ui;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.prilabex.DensityUtil;

public class AnimUtils {
	/**
	 * Adds imageView to frameLayout centred on (x, y) and lets it grow and fade out over 500 ms,
	 * telling listener of the animation's start and end.
	 */
	public static void clickAnim(FrameLayout frameLayout, ImageView imageView, int x, int y,
			Animation.AnimationListener listener) {
		int size = DensityUtil.dip2px(frameLayout.getContext(), 40);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size);
		// The margins put the view's centre on (x, y): if dip2px gives 80, a tap at (200, 300)
		// places the view's corner at (160, 260).
		lp.leftMargin = x - size / 2;
		lp.topMargin = y - size / 2;
		// imageView must not already have a parent, or addView throws; this method never removes
		// it afterwards.
		frameLayout.addView(imageView, lp);

		AnimationSet set = new AnimationSet(true);
		// Scales from 20% to 120% about its own centre while fading to fully transparent.
		set.addAnimation(new ScaleAnimation(0.2f, 1.2f, 0.2f, 1.2f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
		set.addAnimation(new AlphaAnimation(1f, 0f));
		set.setDuration(500);
		set.setAnimationListener(listener);
		imageView.startAnimation(set);
	}
}
