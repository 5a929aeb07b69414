package com.lordenia.hhth_zj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.lordenia.ui.MImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** MImageView, which reads the drawn picture's pixels, so it runs with real graphics. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BodyPictureJobTest {
	private final List<String> told = new ArrayList<String>();

	@Test
	public void bodyPictureReportsThePartUnderATouch() {
		// Left half red 10 (head), right half red 70 (stomach), a black strip at the bottom.
		Bitmap body = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		body.eraseColor(Color.rgb(10, 0, 0));
		for (int y = 0; y < 100; y++) {
			for (int x = 0; x < 100; x++) {
				if (y >= 80) body.setPixel(x, y, Color.BLACK);
				else if (x >= 50) body.setPixel(x, y, Color.rgb(70, 0, 0));
			}
		}
		FrameLayout frame = new FrameLayout(RuntimeEnvironment.getApplication());
		MImageView picture = new MImageView(RuntimeEnvironment.getApplication());
		picture.setImageBitmap(body);
		frame.addView(picture, new FrameLayout.LayoutParams(100, 100));
		picture.setParentLayout(frame);
		picture.setListener(part -> told.add(part));
		frame.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
		frame.layout(0, 0, 100, 100);
		for (int[] at : new int[][] {{20, 30}, {80, 30}, {50, 90}}) {
			long now = SystemClock.uptimeMillis();
			assertTrue(picture.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0], at[1], 0)));
		}
		assertEquals(Arrays.asList("head", "stomach"), told);
		assertEquals("a touch mark for each press", 4, frame.getChildCount());
	}
}
