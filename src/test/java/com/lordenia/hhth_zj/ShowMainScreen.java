/*
 * Signs in with the phone and password system properties, which default to the test account, and
 * waits until the workbench shows a name. It then draws MainActivity's window into an ARGB bitmap
 * and writes it to target/screens/main.png. Native graphics mode is what makes the drawing produce
 * real pixels.
 */
package com.lordenia.hhth_zj;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.lordenia.hhth_user.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The README's start command: the app from its launcher, signed in, with MainActivity's screen saved as a PNG. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowMainScreen extends JobTestBase {

	@Test
	public void show() throws Exception {
		MainActivity main = signIn(System.getProperty("phone", "13800000001"), System.getProperty("password", "123456"));
		idleFor(3000);
		waitFor("the workbench", () -> !text(main, R.id.txt_name).isEmpty());
		View screen = main.getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		File png = new File("target/screens/main.png").getAbsoluteFile();
		png.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(png)) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("MainActivity's screen: " + png);
	}
}
