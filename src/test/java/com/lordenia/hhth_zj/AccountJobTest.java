package com.lordenia.hhth_zj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.google.gson.JsonObject;
import com.lordenia.fragment.Fragment1;
import com.lordenia.fragment.Fragment3;
import com.lordenia.hhth_user.LoginActivity;
import com.lordenia.hhth_user.MainActivity;
import com.lordenia.hhth_user.ModifypsdActivity;
import com.lordenia.hhth_user.RegistActivity;
import com.lordenia.lm.Global;
import com.lordenia.ui.LoadingDialog;
import com.lordenia.utils.AlertDialog;
import com.prilabex.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Sign in, register, change password, sign out. */
public class AccountJobTest extends JobTestBase {

	private void signInTo(LoginActivity login, String phone, String password) {
		type(login, R.id.ed1, phone);
		type(login, R.id.ed2, password);
		click(login, R.id.ok);
	}

	@Test
	public void approvedExpertSeesTheWorkbenchAndStaysSignedIn() {
		MainActivity main = signIn("13800000001", "123456");
		waitFor("the name", () -> text(main, R.id.txt_name).equals(expert("13800000001").get("memname").getAsString()));
		assertEquals("E1", SharedPreferencesUtils.readEmplno(app));
		assertEquals("13800000001", SharedPreferencesUtils.readUser(app));
		assertEquals("", SharedPreferencesUtils.readPwd(app));
		main.open();
		assertEquals(Global.getUserInstance().getName(), text(main, R.id.txt1));
		Global.setUserInstance(null);
		waitFor("the cached user", () -> Global.getUserInstance() != null);
		assertEquals("E1", Global.getUserInstance().getMemid());
	}

	@Test
	public void underReviewAndRefusedSeeTheirScreensAndReapplyGoesToReview() {
		LoginActivity login = loginScreen();
		signInTo(login, "13800000002", "123456");
		assertEquals(expert("13800000002").get("expertremark").getAsString(), text(awaitOpen(To_examineActivity.class), R.id.txt1));

		String reason = expert("13800000003").get("expertremark").getAsString();
		signInTo(login, "13800000003", "123456");
		No_AdoptActivity refused = awaitOpen(No_AdoptActivity.class);
		assertEquals(reason, text(refused, R.id.txt));
		click(refused, R.id.ok);
		To_examineActivity review = awaitOpen(To_examineActivity.class);
		assertEquals(server.data().get("reviewremark").getAsString(), text(review, R.id.txt1));
		assertEquals("W", expert("13800000003").get("expertstate").getAsString());
		assertTrue(refused.isFinishing());
		assertEquals("", SharedPreferencesUtils.readEmplno(app));
	}

	@Test
	public void wrongPasswordAndEmptyFieldsAreRefused() {
		LoginActivity login = loginScreen();
		signInTo(login, "", "123456");
		assertEquals("请输入手机号", lastToast());
		signInTo(login, "1380000000", "123456");
		assertEquals("请输入正确的手机号", lastToast());
		signInTo(login, "13800000001", "");
		assertEquals("请输入密码", lastToast());
		signInTo(login, "13800000001", "654321");
		waitFor("the server's answer", () -> "手机号或密码错误".equals(lastToast()));
		assertNull(shadowOf(app).getNextStartedActivity());
		assertEquals("", SharedPreferencesUtils.readEmplno(app));

		SharedPreferencesUtils.keepURL(app, "http://127.0.0.1:1/"); // no server answers
		signInTo(login, "13800000001", "123456");
		settle();
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			assertFalse(d instanceof LoadingDialog && d.isShowing());
		}
	}

	@Test
	public void registerWithTheSmsCodeThenSignInToReview() {
		LoginActivity login = loginScreen();
		click(login, R.id.txt1);
		RegistActivity regist = open(RegistActivity.class);
		type(regist, R.id.ed1, "13900000009");
		click(regist, R.id.txt1);
		waitFor("the code", () -> server.codeFor("13900000009") != null);
		waitFor("the countdown", () -> text(regist, R.id.txt1).matches("\\d+"));
		type(regist, R.id.ed2, server.codeFor("13900000009"));
		type(regist, R.id.ed3, "abc123");
		type(regist, R.id.ed4, "abc123");
		click(regist, R.id.ok);
		waitFor("注册成功", regist::isFinishing);
		assertEquals("W", expert("13900000009").get("expertstate").getAsString());

		signInTo(login, "13900000009", "abc123");
		assertEquals(server.data().get("reviewremark").getAsString(), text(awaitOpen(To_examineActivity.class), R.id.txt1));
	}

	@Test
	public void changedPasswordSignsOutAndOnlyTheNewOneSignsIn() {
		MainActivity main = signIn("13800000004", "123456");
		click(page(main, Fragment3.class), R.id.rel_2);
		ModifypsdActivity modify = open(ModifypsdActivity.class);
		assertEquals("13800000004", text(modify, R.id.ed1));
		click(modify, R.id.txt1);
		waitFor("the code", () -> server.codeFor("13800000004") != null);
		type(modify, R.id.ed2, server.codeFor("13800000004"));
		type(modify, R.id.ed3, "654321");
		type(modify, R.id.ed4, "654321");
		click(modify, R.id.ok);
		LoginActivity login = awaitOpen(LoginActivity.class);
		assertEquals("修改密码成功", lastToast());
		assertEquals("", SharedPreferencesUtils.readEmplno(app));

		signInTo(login, "13800000004", "123456");
		waitFor("the refusal", () -> "手机号或密码错误".equals(lastToast()));
		signInTo(login, "13800000004", "654321");
		MainActivity again = awaitOpen(MainActivity.class);
		waitFor("the name", () -> text(again, R.id.txt_name).equals("陈静"));
	}

	@Test
	public void expiredSessionSendsToSignIn() {
		MainActivity main = signIn("13800000001", "123456");
		settle();
		server.data().add("sessions", new JsonObject());
		click(page(main, Fragment1.class), R.id.rel_1);
		awaitOpen(LoginActivity.class);
		assertEquals("登录已失效,请重新登录", lastToast());
		assertEquals("", SharedPreferencesUtils.readEmplno(app));
	}

	@Test
	public void signOutAsksThenSendsToSignIn() {
		MainActivity main = signIn("13800000001", "123456");
		click(main, R.id.btn_container_5);
		click(page(main, Fragment3.class), R.id.ok);
		Dialog ask = ShadowDialog.getLatestDialog();
		assertTrue(ask instanceof AlertDialog);
		assertEquals("是否退出登录?", text(ask.getWindow().getDecorView(), R.id.txt_1));
		click(ask.getWindow().getDecorView(), R.id.rel_2);
		LoginActivity login = open(LoginActivity.class);
		assertEquals("", text(login, R.id.ed1));
		assertEquals("", SharedPreferencesUtils.readEmplno(app));
		assertNull(Global.getUserInstance());
		click(main, R.id.btn_container_1);
		open(LoginActivity.class);
	}
}
