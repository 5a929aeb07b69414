package com.lordenia.hhth_zj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.lordenia.ease.ChatActivity;
import com.lordenia.hhth_user.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import cn.jpush.android.api.JPushInterface;

/** Consultation pushes (MyReceiver) and the chat (ChatActivity) on order D002 of E1 with patient P2. */
public class ChatJobTest extends JobTestBase {
	private static final String PATIENT = "13900000002";

	/** An opened notification as the push SDK delivers it: a broadcast that reaches the manifest's MyReceiver. */
	private void push(String entrytype, String msgid) {
		app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).addCategory(app.getPackageName())
				.putExtra(JPushInterface.EXTRA_EXTRA, "{\"entrytype\":\"" + entrytype + "\",\"msgid\":\"" + msgid + "\",\"docno\":\"D002\"}"));
		shadowOf(Looper.getMainLooper()).idle();
		// Each opened push also brings the main screen up.
		assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	/** The latest dialog shows this text; answers it after tapping the button whose id is given. */
	private static void answer(String text, int button) {
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		assertEquals(text, ((TextView) d.findViewById(R.id.txt_1)).getText().toString());
		d.findViewById(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static JsonObject find(String array, String key, String value) {
		for (com.google.gson.JsonElement e : server.data().getAsJsonArray(array)) {
			if (value.equals(e.getAsJsonObject().get(key).getAsString())) return e.getAsJsonObject();
		}
		throw new AssertionError(value);
	}

	private static String field(String array, String key, String value, String field) {
		synchronized (server) {
			JsonObject o = find(array, key, value);
			return o.has(field) ? o.get(field).getAsString() : "";
		}
	}

	/** The patient's userstart push, accepted. */
	private ChatActivity acceptConsultation() {
		push("userstart", "M1");
		answer("有人向您发送了咨询请求", R.id.rel_2);
		return awaitOpen(ChatActivity.class);
	}

	@Test
	public void userstartPushOpensTheChatWithTheGreetingAndKeepsTheOrderActive() {
		signIn("13800000001", "123456");
		ChatActivity chat = acceptConsultation();
		assertEquals("咨询中", field("orders", "docno", "D002", "status"));
		assertEquals("李四", text(chat, R.id.titlebar_title));
		assertEquals(PATIENT, chat.getToChatUsername());
		List<EMMessage> sent = EMClient.getInstance().chatManager().getConversation(PATIENT);
		assertEquals(1, sent.size());
		assertEquals("D002", sent.get(0).getStringAttribute("docno"));
		ListView shown = (ListView) ((android.view.ViewGroup) chat.getSupportFragmentManager()
				.findFragmentById(R.id.container).getView()).getChildAt(0);
		assertEquals("您好,请问您有什么需要咨询的?", shown.getAdapter().getItem(0));
		waitFor("the first active report", () -> !field("orders", "docno", "D002", "activedate").isEmpty());
		synchronized (server) {
			find("orders", "docno", "D002").remove("activedate");
		}
		idleFor(30000);
		waitFor("the report 30 s later", () -> !field("orders", "docno", "D002", "activedate").isEmpty());
	}

	@Test
	public void leavingAsksFirstAndThenClosesTheTalk() {
		signIn("13800000001", "123456");
		ChatActivity chat = acceptConsultation();
		chat.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		answer("您确定要退出当前会话么?", R.id.rel_1);
		assertFalse(chat.isFinishing());
		click(chat, R.id.itv_1);
		answer("您确定要退出当前会话么?", R.id.rel_2);
		assertTrue(chat.isFinishing());
		waitFor("the talk closed", () -> "已完成".equals(field("orders", "docno", "D002", "status")));
	}

	@Test
	public void eachClosePushClosesTheChatShowsItsNoticeAndMarksTheMessageRead() {
		signIn("13800000001", "123456");
		String[][] pushes = {{"closenormal", "对方关闭对话"}, {"closetimeout", "到时关闭对话"}, {"closeexception", "对方对话异常关闭"}};
		for (String[] p : pushes) {
			ChatActivity chat = acceptConsultation();
			synchronized (server) {
				find("messages", "msgid", "M3").addProperty("bl_read", "N");
			}
			push(p[0], "M3");
			assertTrue(p[0], chat.isFinishing());
			answer(p[1], R.id.rel_2);
			waitFor(p[0] + " marking M3 read", () -> "Y".equals(field("messages", "msgid", "M3", "bl_read")));
		}
	}

	@Test
	public void aClosePushWithNoChatOpenStillShowsItsNotice() {
		signIn("13800000001", "123456");
		ChatActivity.instance = null;
		push("closetimeout", "M3");
		answer("到时关闭对话", R.id.rel_2);
	}
}
