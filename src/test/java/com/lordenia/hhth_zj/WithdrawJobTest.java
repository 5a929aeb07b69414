/*
 * Checks withdrawing to a bank, WeChat or Alipay account from the workbench through the password
 * dialog, then the two record screens that show the new balance. withdrawScreen signs in, opens
 * the withdraw screen and waits for the account details the server returns. It also stores main,
 * so tests can go back to the workbench. Expert E1 starts with a balance of 470 and one
 * fetchcasharray entry, and tests check whether these changed or stayed. row() reads list rows
 * through their adapters as txt1|txt2|txt3.
 */
package com.lordenia.hhth_zj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lordenia.fragment.Fragment1;
import com.lordenia.hhth_user.MainActivity;
import com.lordenia.utils.PassWordDialog;
import com.prilabex.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

/** Withdraw, withdrawal records, balance details. */
public class WithdrawJobTest extends JobTestBase {

	/**
	 * Set by withdrawScreen or by the test itself, so later steps can return to the workbench
	 * page.
	 */
	private MainActivity main;

	private WithdrawalsActivity withdrawScreen() {
		main = signIn("13800000001", "123456");
		click(page(main, Fragment1.class), R.id.rel_5);
		WithdrawalsActivity w = open(WithdrawalsActivity.class);
		// ed3, the account number, fills only after the server answers with the account details.
		waitFor("the account details", () -> !text(w, R.id.ed3).isEmpty());
		return w;
	}

	@Test
	public void aChannelCanBePickedWhenTheAccountDetailsFailed() {
		main = signIn("13800000001", "123456");
		// The address changes after sign-in, so only the withdraw screen's own request goes to
		// port 1. Switching channel must still work and leave ed2 empty.
		SharedPreferencesUtils.keepURL(app, "http://127.0.0.1:1/"); // no server answers
		click(page(main, Fragment1.class), R.id.rel_5);
		WithdrawalsActivity w = open(WithdrawalsActivity.class);
		settle();
		click(w, R.id.radio2);
		assertEquals("微信名称:", text(w, R.id.txt_name));
		assertEquals("", text(w, R.id.ed2));
	}

	/** Taps 提现, types the password in the dialog it opens and confirms; answers the dialog. */
	private static Dialog confirm(WithdrawalsActivity w, String password) {
		click(w, R.id.ok);
		// The latest dialog is the one the 提现 tap opened, and rel_2 is its confirm control.
		Dialog d = ShadowDialog.getLatestDialog();
		((EditText) d.findViewById(R.id.ed1)).setText(password);
		d.findViewById(R.id.rel_2).performClick();
		return d;
	}

	private static JsonObject e1() {
		for (JsonElement e : server.data().getAsJsonArray("experts")) {
			if ("E1".equals(e.getAsJsonObject().get("memid").getAsString())) return e.getAsJsonObject();
		}
		return null;
	}

	private static String row(ListView lv, int i) {
		View r = lv.getAdapter().getView(i, null, lv);
		return text(r, R.id.txt1) + "|" + text(r, R.id.txt2) + "|" + text(r, R.id.txt3);
	}

	@Test
	public void aWithdrawalLowersTheBalanceBothRecordScreensShow() {
		WithdrawalsActivity w = withdrawScreen();
		assertEquals("王明", text(w, R.id.ed1));
		assertEquals("中国银行", text(w, R.id.ed2));
		assertEquals("6217000000000001", text(w, R.id.ed3));
		// radio3 switches to the second saved account and changes the labels. radio1 brings back
		// the bank details.
		click(w, R.id.radio3);
		assertEquals("支付宝名称:", text(w, R.id.txt_name));
		assertEquals("wangming", text(w, R.id.ed2));
		assertEquals("13800000001", text(w, R.id.ed3));
		click(w, R.id.radio1);
		assertEquals("银行账号:", text(w, R.id.txt_zhang));
		assertEquals("中国银行", text(w, R.id.ed2));
		// txt_all fills the amount with the whole balance, 470.00.
		click(w, R.id.txt_all);
		assertEquals("470.00", text(w, R.id.ed4));
		type(w, R.id.ed4, "120.50");
		confirm(w, "123456");
		waitFor("the withdrawal", w::isFinishing);
		assertEquals("提现成功", lastToast());
		// 470 - 120.50 = 349.5 on the server; the delta of 0 means the match must be exact.
		assertEquals(349.5, e1().get("balance").getAsDouble(), 0);

		click(page(main, Fragment1.class), R.id.rel_6);
		Presentation_recordActivity rec = open(Presentation_recordActivity.class);
		ListView lv1 = (ListView) rec.findViewById(R.id.lv1);
		waitFor("the records", () -> lv1.getAdapter() != null);
		assertEquals("349.50元", text(rec, R.id.txt_price));
		assertEquals(2, lv1.getAdapter().getCount());
		// The record list now holds 2 entries. Row 0 is the new withdrawal, dated today, with an
		// empty third column.
		assertEquals(LocalDate.now() + "|120.50|", row(lv1, 0));

		click(page(main, Fragment1.class), R.id.rel_4);
		WithdrawalsDetailsActivity det = open(WithdrawalsDetailsActivity.class);
		ListView bal = (ListView) det.findViewById(R.id.lv1);
		waitFor("the balance entries", () -> bal.getAdapter() != null);
		assertEquals("349.50元", text(det, R.id.txt_price));
		assertEquals("合计 : 570.00", text(det, R.id.txt_66));
		assertEquals(LocalDate.now().minusDays(1) + "|结算|50.00", row(bal, 0));
		assertEquals(LocalDate.now().minusDays(5) + "|退款|-30.00", row(bal, 1));
		// rel_1 switches to the other list (lv) and colours its tab label. rel_2 switches back,
		// showing bal again and restoring black text.
		click(det, R.id.rel_1);
		assertEquals(Color.parseColor("#40C39B"), ((TextView) det.findViewById(R.id.txt11)).getCurrentTextColor());
		assertEquals(View.VISIBLE, det.findViewById(R.id.lv).getVisibility());
		assertEquals(View.GONE, bal.getVisibility());
		click(det, R.id.rel_2);
		assertEquals(View.VISIBLE, bal.getVisibility());
		assertEquals(Color.BLACK, ((TextView) det.findViewById(R.id.txt11)).getCurrentTextColor());
	}

	@Test
	public void eachEmptyFieldIsRefusedInTurn() {
		// Empty fields are refused in screen order, each with its own toast: name, bank or channel
		// name, account, then amount. No password dialog opens.
		WithdrawalsActivity w = withdrawScreen();
		type(w, R.id.ed1, "");
		click(w, R.id.ok);
		assertEquals("请输入您的姓名", lastToast());
		type(w, R.id.ed1, "王明");
		type(w, R.id.ed2, "");
		click(w, R.id.ok);
		assertEquals("请输入您的银行名称", lastToast());
		// After radio2 the WeChat name is empty, so that is the next refusal.
		click(w, R.id.radio2);
		click(w, R.id.ok);
		assertEquals("请输入您的微信名称", lastToast());
		type(w, R.id.ed2, "小王");
		click(w, R.id.ok);
		assertEquals("请输入您的微信账号", lastToast());
		type(w, R.id.ed3, "wx_wm");
		click(w, R.id.ok);
		assertEquals("请输入您的提现金额", lastToast());
		assertFalse(ShadowDialog.getLatestDialog() instanceof PassWordDialog);
	}

	@Test
	public void anEmptyOrWrongPasswordAndTooBigAnAmountAreRefused() {
		WithdrawalsActivity w = withdrawScreen();
		type(w, R.id.ed4, "100");
		// An empty password is refused inside the dialog, which stays open for another try.
		Dialog d = confirm(w, "");
		assertEquals("请输入您的密码", lastToast());
		assertTrue(d.isShowing());
		((EditText) d.findViewById(R.id.ed1)).setText("654321");
		d.findViewById(R.id.rel_2).performClick();
		// A wrong password reaches the server and is refused there, with its own toast.
		waitFor("the server's refusal", () -> "密码错误".equals(lastToast()));
		// 470.01 is one cent over the 470 balance.
		type(w, R.id.ed4, "470.01");
		confirm(w, "123456");
		waitFor("the server's refusal", () -> "余额不足".equals(lastToast()));
		assertFalse(w.isFinishing());
		// Neither refusal changed the balance or added a record.
		assertEquals(470.0, e1().get("balance").getAsDouble(), 0);
		assertEquals(1, e1().getAsJsonArray("fetchcasharray").size());
	}
}
