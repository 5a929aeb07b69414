/*
 * Robolectric tests of the expert workbench page, Fragment1, run against seeded server data: its
 * header figures, the scrolling notices, the online toggle, and the records and reviews screens it
 * opens. Each test gets the page from JobTestBase after signIn or launch, waits with waitFor for
 * the loads that happen in the background, then checks view texts, colours and started activities.
 * Seed dates are relative to today, so the month total is worked out at run time. shown and loaded
 * read the notice on display and tell whether a fetched picture is in place.
 */
package com.lordenia.hhth_zj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.lordenia.fragment.Fragment1;
import com.lordenia.hhth_user.LoginActivity;
import com.lordenia.hhth_user.MainActivity;
import com.lordenia.ui.AutoScrollTextView;
import com.prilabex.SharedPreferencesUtils;

import org.junit.Test;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.Locale;

public class WorkbenchJobTest extends JobTestBase {

	@Test
	public void headerShowsTheFiguresOfTodayAndThisMonth() {
		View page = page(signIn("13800000001", "123456"), Fragment1.class);
		waitFor("the header", () -> text(page, R.id.txt_name).equals("王明"));
		// seed: 30.00 and 50.00 today, 30.00 a day ago, 80.00 three days ago, 40.00 forty days ago
		YearMonth now = YearMonth.now();
		// Today's 80.00 is always in this month and the forty-day order never is; the one-day and
		// three-day orders count only if they fall in this month. On the 10th that gives 80+30+80
		// = 190.00, on the 2nd 80+30 = 110.00, and on the 1st 80.00.
		double month = 80 + (YearMonth.from(LocalDate.now().minusDays(1)).equals(now) ? 30 : 0)
				+ (YearMonth.from(LocalDate.now().minusDays(3)).equals(now) ? 80 : 0);
		// Locale.ROOT keeps a dot as the decimal separator whatever the JVM locale, so 190 formats
		// as "190.00".
		assertEquals(String.format(Locale.ROOT, "%.2f", month), text(page, R.id.txt2));
		// Today's count and sum come from the two seeded orders of 30.00 and 50.00.
		assertEquals("2", text(page, R.id.txt3));
		assertEquals("80.00", text(page, R.id.txt4));
		assertEquals(4.5f, ((RatingBar) page.findViewById(R.id.ratingbar)).getRating(), 0.01f);
	}

	@Test
	public void noticesOfTheExpertPlatformScrollOneAfterAnother() {
		// The notices load without signing in, so launch() is enough here.
		AutoScrollTextView notices = (AutoScrollTextView) page(launch(), Fragment1.class).findViewById(R.id.text_switcher);
		waitFor("the notices", () -> shown(notices).equals("关于规范线上问诊服务的通知"));
		// Each idleFor(3000) moves the switcher one notice on; after two steps the first notice is
		// back, so the switcher cycles over two notices.
		idleFor(3000);
		assertEquals("专家端新版本已上线,请及时更新", shown(notices));
		idleFor(3000);
		assertEquals("关于规范线上问诊服务的通知", shown(notices));
	}

	@Test
	public void toggleGoesOnlineAndBackAsTheServerAnswers() {
		View page = page(signIn("13800000001", "123456"), Fragment1.class);
		assertEquals("上线接单", text(page, R.id.txt1));
		// Each click flips the state; the label, the toast, the locally stored state and the
		// expert's record on the server must all follow it.
		click(page, R.id.rel_1);
		waitFor("online", () -> text(page, R.id.txt1).equals("下线休息"));
		assertEquals("你已成功上线", lastToast());
		assertEquals("Y", SharedPreferencesUtils.readState(app));
		assertEquals("Y", expert("E1").get("expertonline").getAsString());
		click(page, R.id.rel_1);
		waitFor("offline", () -> text(page, R.id.txt1).equals("上线接单"));
		assertEquals("N", SharedPreferencesUtils.readState(app));
		assertEquals("N", expert("E1").get("expertonline").getAsString());

		server.reset(); // the session is gone: the refused change leaves label and state
		click(page, R.id.rel_1);
		// The login screen is awaited first, so the label and the stored state are checked only
		// after the refused answer has been handled.
		awaitOpen(LoginActivity.class);
		assertEquals("上线接单", text(page, R.id.txt1));
		assertEquals("N", SharedPreferencesUtils.readState(app));
	}

	@Test
	public void recordsListTheOrdersNewestFirst() {
		click(page(signIn("13800000001", "123456"), Fragment1.class), R.id.rel_2);
		Service_recordActivity records = open(Service_recordActivity.class);
		ListView lv = (ListView) records.findViewById(R.id.lv);
		waitFor("the orders", () -> lv.getAdapter() != null);
		assertEquals(5, lv.getAdapter().getCount());
		assertEquals(View.GONE, records.findViewById(R.id.tv_empty).getVisibility());
		// Row 1 is one of today's orders (50.00, paid). Row 4 is the 40.00 order from forty days
		// ago and comes last, which shows the newest-first order.
		View paid = lv.getAdapter().getView(1, null, lv);
		assertTrue(text(paid, R.id.tv_orderno).startsWith(LocalDate.now().toString()));
		assertEquals("已支付", text(paid, R.id.tv_status));
		// A paid status is drawn in red; compare the grey (153,153,153) of the finished order
		// below.
		assertEquals(Color.rgb(255, 0, 0), ((TextView) paid.findViewById(R.id.tv_status)).getCurrentTextColor());
		assertEquals("专家:李四", text(paid, R.id.name));
		assertEquals("剩余时长:30分钟", text(paid, R.id.names));
		assertEquals("50.00", text(paid, R.id.tv_price));
		TextView start = (TextView) ((ViewGroup) paid.findViewById(R.id.ll_btncontainter)).getChildAt(0);
		assertEquals("开始咨询", start.getText().toString());
		start.performClick(); // the records screen takes no order button
		assertEquals(null, shadowOf(app).getNextStartedActivity());
		// The patient's picture is the first child of the centre container and loads in the
		// background, hence the wait.
		ImageView picture = (ImageView) ((ViewGroup) paid.findViewById(R.id.ll_center_container)).getChildAt(0);
		waitFor("the patient's picture", () -> loaded(picture));
		View oldest = lv.getAdapter().getView(4, null, lv);
		assertEquals("已完成", text(oldest, R.id.tv_status));
		assertEquals(Color.rgb(153, 153, 153), ((TextView) oldest.findViewById(R.id.tv_status)).getCurrentTextColor());
		assertEquals("40.00", text(oldest, R.id.tv_price));
	}

	@Test
	public void anExpertWithoutOrdersSeesTheEmptyView() {
		// 13800000004 is an expert with no orders, so the screen swaps the list for the empty
		// view.
		click(page(signIn("13800000004", "123456"), Fragment1.class), R.id.rel_2);
		Service_recordActivity records = open(Service_recordActivity.class);
		waitFor("the empty view", () -> records.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, records.findViewById(R.id.lv).getVisibility());
	}

	@Test
	public void reviewsListAndAPictureOpensFullScreen() {
		click(page(signIn("13800000001", "123456"), Fragment1.class), R.id.rel_3);
		ComentActivity reviews = open(ComentActivity.class);
		ListView lv = (ListView) reviews.findViewById(R.id.lv);
		waitFor("the reviews", () -> lv.getAdapter() != null);
		assertEquals(3, lv.getAdapter().getCount());
		View first = lv.getAdapter().getView(0, null, lv);
		assertEquals("张三", text(first, R.id.txt1));
		assertTrue(text(first, R.id.txt2).startsWith(LocalDate.now().toString()));
		assertEquals("医生很耐心,讲解清楚", text(first, R.id.txt3));
		assertEquals(5f, ((RatingBar) first.findViewById(R.id.room_ratingbar)).getRating(), 0.01f);
		ImageView avatar = (ImageView) first.findViewById(R.id.iamge_user);
		waitFor("the avatar", () -> loaded(avatar));
		ViewGroup pictures = (ViewGroup) first.findViewById(R.id.lin);
		// The first review carries two pictures; the second carries none, so its picture row is
		// GONE.
		assertEquals(2, pictures.getChildCount());
		View second = lv.getAdapter().getView(1, null, lv);
		assertEquals("王五", text(second, R.id.txt1));
		assertEquals(View.GONE, second.findViewById(R.id.lin).getVisibility());

		// Clicking the second picture must pass that picture's URL, ending in ap2.png, to the
		// full-screen view; a tap on the picture there closes it.
		pictures.getChildAt(1).performClick();
		ImageDetailsActivity detail = awaitOpen(ImageDetailsActivity.class);
		assertTrue(detail.getIntent().getStringExtra("URL").endsWith("/files/ap2.png"));
		ImageView image = (ImageView) detail.findViewById(R.id.image);
		waitFor("the picture", () -> loaded(image));
		image.performClick();
		assertTrue(detail.isFinishing());
	}

	/**
	 * The text of whichever child the switcher shows now; the cast holds only while its children
	 * are TextViews.
	 */
	private static String shown(AutoScrollTextView v) {
		return ((TextView) v.getCurrentView()).getText().toString();
	}

	/** Shows the server's 8x8 picture, not the placeholder. */
	private static boolean loaded(ImageView v) {
		Drawable d = v.getDrawable();
		// Both a plain BitmapDrawable and Glide's own drawable are accepted; a null or any other
		// drawable counts as not loaded.
		Bitmap b = d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap()
				: d instanceof GlideBitmapDrawable ? ((GlideBitmapDrawable) d).getBitmap() : null;
		return b != null && b.getWidth() == 8;
	}
}
