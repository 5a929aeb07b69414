/*
 * Covers the update check at start and from the settings page, the bottom-bar tabs and their
 * pages, the back press, recreating MainActivity and the shutdown broadcast. The server's version
 * object decides the update: tests set vernow and desc before the app asks, and the UpdateDialog
 * shows them. The download is run by building UpdateService from the intent the app started. It
 * must end in an install intent for the file the service wrote, with the service stopping itself.
 */
package com.lordenia.hhth_zj;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.fdkjservice.UpdateService;
import com.google.gson.JsonObject;
import com.lordenia.fragment.Fragment3;
import com.lordenia.fragment.Fragment4;
import com.lordenia.hhth_user.LoginActivity;
import com.lordenia.hhth_user.MainActivity;
import com.lordenia.hhth_user.RegistActivity;
import com.lordenia.ui.UpdateDialog;
import com.prilabex.BaseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** The update, the bottom bar and its pages, leaving. */
public class SettingsJobTest extends JobTestBase {

	/**
	 * The live object the server answers version checks from; a change here applies to the next
	 * check.
	 */
	private JsonObject version() {
		return server.data().getAsJsonObject("version");
	}

	/** The shown UpdateDialog (loading dialogs of the pages' requests may open after it). */
	private UpdateDialog updateDialog() {
		// Looks through every dialog shown so far and returns the first UpdateDialog still
		// showing, or null if there is none.
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d instanceof UpdateDialog && d.isShowing()) {
				return (UpdateDialog) d;
			}
		}
		return null;
	}

	private UpdateDialog awaitUpdateDialog() {
		waitFor("the update dialog", () -> updateDialog() != null);
		return updateDialog();
	}

	@Test
	public void olderVersionAtStartDownloadsTheServersFileAndAsksToInstall() throws Exception {
		launch();
		skipSignInScreens();
		// The version is checked even without signing in, and the server's 2.0.0 brings up the
		// dialog.
		UpdateDialog dialog = awaitUpdateDialog();
		View v = dialog.getWindow().getDecorView();
		assertEquals("V 2.0.0", text(v, R.id.txt1));
		assertEquals("1.新增提现记录\n2.修复已知问题", text(v, R.id.txt2));
		// txt3 accepts the update: the dialog closes, a toast appears and UpdateService is
		// started.
		click(v, R.id.txt3);
		assertFalse(dialog.isShowing());
		assertEquals("正在下载新应用", lastToast());
		Intent start = shadowOf(app).getNextStartedService();
		assertEquals(UpdateService.class.getName(), start.getComponent().getClassName());

		// Robolectric does not run a started service on its own, so the test builds it from the
		// started intent and sends it one start command.
		UpdateService service = Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1).get();
		waitFor("the installer", () -> shadowOf(app).peekNextStartedActivity() != null);
		Intent install = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The file must hold exactly the bytes the server serves for the current vernow, encoded
		// in UTF-8.
		File apk = new File(install.getData().getPath());
		assertArrayEquals(("stand-in update package " + version().get("vernow").getAsString()).getBytes("UTF-8"),
				Files.readAllBytes(apk.toPath()));
		assertTrue(shadowOf(service).isStoppedBySelf());
	}

	@Test
	public void settingsCheckTellsNewestOrOffersTheServersNewerVersion() {
		// When the server reports the app's own version name there is nothing newer, so the check
		// ends in a toast and no dialog.
		version().addProperty("vernow", MainActivity.getAppVersionName(app));
		MainActivity main = signIn("13800000001", "123456");
		click(main, R.id.btn_container_5);
		View settings = page(main, Fragment3.class);
		click(settings, R.id.rel_6);
		waitFor("the newest-version toast", () -> "您已是最新版本".equals(lastToast()));
		assertEquals(null, updateDialog());

		// A different vernow then brings up the dialog, and the \r separator in desc is shown as a
		// newline.
		version().addProperty("vernow", "1.0.1");
		version().addProperty("desc", "修复闪退\r优化界面");
		click(settings, R.id.rel_6);
		View v = awaitUpdateDialog().getWindow().getDecorView();
		assertEquals("V 1.0.1", text(v, R.id.txt1));
		assertEquals("修复闪退\n优化界面", text(v, R.id.txt2));
	}

	@Test
	public void tabsSwitchThePagesOnceSignedIn() {
		MainActivity main = signIn("13800000001", "123456");
		// tabs and pages are paired by index, so btn_container_N selects ViewPager page N-1. The
		// order means every click moves to a different page.
		int[] tabs = {R.id.btn_container_3, R.id.btn_container_4, R.id.btn_container_5, R.id.btn_container_2, R.id.btn_container_1};
		int[] pages = {2, 3, 4, 1, 0};
		for (int i = 0; i < tabs.length; i++) {
			click(main, tabs[i]);
			assertEquals(pages[i], main.getViewPager().getCurrentItem());
		}
		assertEquals("购物车", text(page(main, Fragment4.class), R.id.titlebar_title));
		assertEquals("设置", text(page(main, Fragment3.class), R.id.titlebar_title));
		// signIn cleared the queue, so null here means no tab started an activity once the user
		// was signed in.
		assertEquals(null, shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void firstBackPressOnlyWarns() {
		MainActivity main = launch();
		// The first back press only shows the exit warning, and the screen keeps running.
		main.onBackPressed();
		assertEquals("再次点击返回按钮退出程序", lastToast());
		assertFalse(main.isFinishing());
	}

	@Test
	public void aRecreatedMainScreenKeepsTheAppRunning() {
		MainActivity main = launch();
		recreate(main); // as a rotation does: the process must not end here
		// getInstance is read instead of main because recreating builds a new activity object.
		assertEquals(5, MainActivity.getInstance().getViewPager().getAdapter().getCount());
	}

	@Test
	public void shutdownBroadcastClosesTheOpenScreens() {
		LoginActivity login = loginScreen();
		// txt1 opens the registration screen on top of the login screen.
		click(login, R.id.txt1);
		RegistActivity regist = open(RegistActivity.class);
		app.sendBroadcast(new Intent(BaseActivity.SHUTDOWN_ACTIVITY_ACTION));
		// idleFor(0) runs the broadcast's receivers on the main looper without moving its clock.
		idleFor(0);
		assertTrue(login.isFinishing());
		assertTrue(regist.isFinishing());
	}
}
