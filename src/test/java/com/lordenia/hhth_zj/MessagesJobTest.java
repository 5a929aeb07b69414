/*
 * Checks the message page (Fragment2) of a signed-in expert against the server's messages: the
 * unread and read counts line, the rows with a * marking unread ones, the badge broadcast and the
 * dot on MainActivity. One test opens a message, which marks it read, then swipes another row open
 * and deletes it, checking the page, the server data and the badge after each step. The other test
 * adds a message on the server and pulls the list down to reload it.
 */
package com.lordenia.hhth_zj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lordenia.fragment.Fragment2;
import com.lordenia.hhth_user.MainActivity;
import com.lordenia.ui.XSwipeListView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class MessagesJobTest extends JobTestBase {

	@Test
	public void messagesShowCountsOpenAndDeleteWithTheBadgeAndDot() {
		MainActivity main = signIn("13800000001", "123456");
		View page = page(main, Fragment2.class);
		XSwipeListView lv = (XSwipeListView) page.findViewById(R.id.lv);
		waitFor("the counts", () -> "2条未读,1条已读".equals(text(page, R.id.txt1)));
		// A short idle lets posted list updates run before the rows are read.
		idleFor(300);
		assertEquals("[系统通知*, 平台公告*, 提现通知]", rows(lv).toString());
		// Index 1 holds the first message, M1, because position 0 of this list is not a message
		// row; rows() skips it too.
		assertEquals(msg("M1").get("msgdate").getAsString(), text(lv.getChildAt(1), R.id.msg_date));
		assertEquals(2, badge());
		assertEquals(View.VISIBLE, main.findViewById(R.id.dian).getVisibility());

		// Opening M1 marks it read: the counts move from 2 unread and 1 read to 1 and 2, and the
		// badge from 2 to 1.
		lv.performItemClick(lv.getChildAt(1), 1, 0);
		SystemMessageDetailActivity detail = awaitOpen(SystemMessageDetailActivity.class);
		waitFor("the detail", () -> !text(detail, R.id.tv3).isEmpty());
		assertEquals("系统通知", text(detail, R.id.tv1));
		assertEquals(msg("M1").get("msgdate").getAsString(), text(detail, R.id.tv2));
		assertEquals("您有一条新的咨询订单,请及时处理", text(detail, R.id.tv3));
		waitFor("the new counts", () -> "1条未读,2条已读".equals(text(page, R.id.txt1)));
		idleFor(300);
		assertEquals("[系统通知, 平台公告*, 提现通知]", rows(lv).toString());
		assertEquals(1, badge());
		returnTo(main);
		waitFor("the dot", () -> main.findViewById(R.id.dian).getVisibility() == View.VISIBLE);

		// Swipes row 2 (M3) left by 150 px at the row's vertical centre: down at x 250, moves to
		// 200 and then 100, up at 100. This opens its delete button, and canClick returning false
		// shows the list is in its swiped state.
		View row = lv.getChildAt(2);
		int y = row.getTop() + row.getHeight() / 2;
		touch(lv, MotionEvent.ACTION_DOWN, 250, y);
		touch(lv, MotionEvent.ACTION_MOVE, 200, y);
		touch(lv, MotionEvent.ACTION_MOVE, 100, y);
		touch(lv, MotionEvent.ACTION_UP, 100, y);
		assertFalse(lv.canClick());
		row.findViewById(R.id.msg_delete).performClick();
		waitFor("the list without it", () -> "0条未读,2条已读".equals(text(page, R.id.txt1)));
		idleFor(300);
		assertEquals("刪除成功", lastToast());
		assertEquals(null, msg("M3"));
		assertEquals("[系统通知, 提现通知]", rows(lv).toString());
		assertEquals(0, badge());
		returnTo(main);
		waitFor("no dot", () -> main.findViewById(R.id.dian).getVisibility() == View.GONE);
	}

	@Test
	public void pullingTheListDownReloadsIt() {
		MainActivity main = signIn("13800000001", "123456");
		View page = page(main, Fragment2.class);
		XSwipeListView lv = (XSwipeListView) page.findViewById(R.id.lv);
		waitFor("the counts", () -> "2条未读,1条已读".equals(text(page, R.id.txt1)));
		synchronized (server) {
			// M9 copies M2, a read message, with M1's date. It therefore lands right after M1 and
			// raises the read count from 1 to 2.
			JsonObject m = msg("M2").deepCopy();
			m.addProperty("msgid", "M9");
			m.addProperty("title", "结算通知");
			m.add("msgdate", msg("M1").get("msgdate"));
			server.data().getAsJsonArray("messages").add(m);
		}
		idleFor(300);
		// A downward drag of 290 px from near the top of the list is the pull that reloads it.
		touch(lv, MotionEvent.ACTION_DOWN, 100, 10);
		touch(lv, MotionEvent.ACTION_MOVE, 100, 60);
		touch(lv, MotionEvent.ACTION_MOVE, 100, 300);
		touch(lv, MotionEvent.ACTION_UP, 100, 300);
		waitFor("the counts", () -> "2条未读,2条已读".equals(text(page, R.id.txt1)));
		idleFor(300);
		assertEquals("[系统通知*, 结算通知, 平台公告*, 提现通知]", rows(lv).toString());
	}

	private static List<String> rows(XSwipeListView lv) {
		List<String> l = new ArrayList<String>();
		// Starts at 1 to skip the non-message row at position 0. Each row is built fresh from the
		// adapter, so the result does not depend on which rows are on screen.
		for (int i = 1; i < lv.getCount(); i++) {
			View r = lv.getAdapter().getView(i, null, lv);
			l.add(text(r, R.id.msg_title) + (r.findViewById(R.id.msg_unread).getVisibility() == View.VISIBLE ? "*" : ""));
		}
		return l;
	}

	private static JsonObject msg(String id) {
		for (JsonElement e : server.data().getAsJsonArray("messages")) {
			if (id.equals(e.getAsJsonObject().get("msgid").getAsString())) return e.getAsJsonObject();
		}
		return null;
	}

	/**
	 * Keeps the value from the last BADGE_COUNT_UPDATE intent in the broadcast list, or -1 if none
	 * was sent.
	 */
	private int badge() {
		int n = -1;
		for (Intent i : shadowOf(app).getBroadcastIntents()) {
			if ("android.intent.action.BADGE_COUNT_UPDATE".equals(i.getAction())) n = i.getIntExtra("badge_count", -1);
		}
		return n;
	}

	private static void touch(View lv, int action, int x, int y) {
		// Each event gets the current uptime as both its down time and its event time, with meta
		// state 0.
		long t = SystemClock.uptimeMillis();
		lv.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
	}
}
