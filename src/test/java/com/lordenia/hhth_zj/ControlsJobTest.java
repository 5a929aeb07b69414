package com.lordenia.hhth_zj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lordenia.model.Idbean;
import com.lordenia.ui.DaoZhen_Dialog;
import com.lordenia.ui.DetailTextView;
import com.lordenia.ui.FragItem;
import com.lordenia.ui.FragmentHost;
import com.lordenia.ui.JiuzhenDialog;
import com.lordenia.ui.NetImageView;
import com.lordenia.ui.NiceChooser;
import com.lordenia.ui.OnTitleClickListener;
import com.lordenia.ui.ShopAleanDialog;
import com.lordenia.utils.MDialogListener;
import com.prilabex.BaseActivity3;
import com.prilabex.BaseFragment;
import com.prilabex.FragmentHostPlus;
import com.prilabex.JsonUtils;
import com.prilabex.OnNetImageLoadListener;
import com.nostra13.universalimageloader.core.assist.FailReason;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The controls and dialogs that no screen uses yet, each hosted by a plain screen. */
public class ControlsJobTest extends JobTestBase {
	private final List<String> told = new ArrayList<String>();

	public static class Host extends BaseActivity3 {
	}

	/** One page of a tab host: a line of text. */
	public static class Page extends BaseFragment {
		@Override
		protected int getContainerView() {
			return android.R.layout.simple_list_item_1;
		}

		@Override
		protected void initViews(View v) {
			((TextView) v).setText(getArguments().getString("text"));
		}

		@Override
		public void refreshUI(android.content.Intent intent) {
		}

		@Override
		public String setParentTitle() {
			return null;
		}
	}

	/** The parent of a tab host with the "titles": a FragmentHost, or for more than three a FragmentHostPlus. */
	public static class Tabs extends Fragment {
		final List<String> taps = new ArrayList<String>();

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
			String[] titles = getArguments().getStringArray("titles");
			boolean plus = titles.length > 3;
			FragmentHost host = plus ? null : new FragmentHost(getActivity());
			FragmentHostPlus hostPlus = plus ? new FragmentHostPlus(getActivity()) : null;
			OnTitleClickListener tapped = (v, item, index) -> taps.add(index + " " + item.getTitle());
			for (int i = 0; i < titles.length; i++) {
				Page p = new Page();
				p.setArguments(new Bundle());
				p.getArguments().putString("text", titles[i] + "页");
				FragItem item = new FragItem(titles[i], p, i == 0, i == 0 ? 2 : 0);
				if (plus) hostPlus.addItem(item); else host.addItem(item);
			}
			if (plus) {
				hostPlus.bindParentFragment(this);
				hostPlus.setOnTitleClickListener(tapped);
				hostPlus.commit();
				return hostPlus;
			}
			host.bindParentFragment(this);
			host.setOnTitleClickListener(tapped);
			host.commit();
			return host;
		}
	}

	private MDialogListener listener(final String name) {
		return new MDialogListener() {
			@Override
			public void onYes() {
				told.add(name + " yes");
			}

			@Override
			public void onNO() {
				told.add(name + " no");
			}
		};
	}

	private static ListView rows(Dialog d, String... texts) {
		ListView lv = (ListView) d.findViewById(R.id.lv);
		assertEquals(texts.length, lv.getCount());
		for (int i = 0; i < texts.length; i++) {
			assertEquals(texts[i], ((TextView) lv.getAdapter().getView(i, null, lv)).getText().toString());
		}
		return lv;
	}

	private static void tap(Dialog d, int id) {
		d.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void dialogsShowTheirTextsAndReportTheButtonOrRowTapped() {
		Host host = Robolectric.buildActivity(Host.class).setup().get();
		NiceChooser chooser = new NiceChooser(host, "选择电话", new NiceChooser.IChooser() {
			@Override
			public List<String> setOptionList() {
				return new ArrayList<String>(Arrays.asList("13800000001", "13800000002"));
			}

			@Override
			public void onChoosed(int index, String selected) {
				told.add(index + " " + selected);
			}
		});
		chooser.show();
		assertEquals("选择电话", ((TextView) chooser.findViewById(R.id.tv_title)).getText().toString());
		ListView lv = rows(chooser, "13800000001", "13800000002");
		lv.performItemClick(null, 1, 1);
		assertFalse(chooser.isShowing());

		ArrayList<Idbean> cards = new ArrayList<Idbean>();
		for (String t : new String[] {"身份证", "护照"}) cards.add(JsonUtils.parse2Obj("{\"cardtypename\":\"" + t + "\"}", Idbean.class));
		JiuzhenDialog cardTypes = new JiuzhenDialog(host, cards, position -> told.add("card " + position));
		cardTypes.show();
		rows(cardTypes, "身份证", "护照").performItemClick(null, 1, 0);
		assertTrue(cardTypes.isShowing());
		tap(cardTypes, R.id.txt2);
		assertFalse(cardTypes.isShowing());

		ShopAleanDialog notice = new ShopAleanDialog(host, "该商品已售完", listener("shop"));
		notice.show();
		assertEquals("该商品已售完", ((TextView) notice.findViewById(R.id.text)).getText().toString());
		tap(notice, R.id.ok);
		DaoZhen_Dialog guide = new DaoZhen_Dialog(host, listener("guide"));
		guide.show();
		tap(guide, R.id.rel_2);
		assertFalse(notice.isShowing() || guide.isShowing());
		assertEquals(Arrays.asList("1 13800000002", "card 1", "shop yes", "guide yes"), told);
		DaoZhen_Dialog plain = new DaoZhen_Dialog(host, true, null); // a dialog with no listener
		plain.show();
		tap(plain, R.id.rel_2);
		assertFalse(plain.isShowing());
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void detailTextViewsShowTheirTitleInColourAndAt18sp() {
		Host host = Robolectric.buildActivity(Host.class).setup().get();
		DetailTextView made = new DetailTextView(host);
		made.setText("科室", "内科");
		DetailTextView laidOut = new DetailTextView(host, Robolectric.buildAttributeSet()
				.addAttribute(R.attr.title, "科室").addAttribute(R.attr.contentSize, "10px").build());
		for (DetailTextView v : new DetailTextView[] {made, laidOut}) {
			TextView title = (TextView) v.findViewById(R.id.t1);
			assertEquals("科室", title.getText().toString());
			assertEquals(0xffa674b1, title.getCurrentTextColor());
			assertEquals(18 * host.getResources().getDisplayMetrics().scaledDensity, title.getTextSize(), 0.01);
		}
		assertEquals(10, ((TextView) laidOut.findViewById(R.id.t2)).getTextSize(), 0.01);
	}

	@Test
	public void netImageViewTellsItsListenerTheLoadCompleted() {
		Host host = Robolectric.buildActivity(Host.class).setup().get();
		final List<String> loaded = new ArrayList<String>();
		String url = "http://127.0.0.1:" + Integer.getInteger("standin.port", 18765) + "/files/e1.png";
		new NetImageView(host).setImageUrl(url, new OnNetImageLoadListener() {
			public void onLoadingStarted(String u, View v) {
			}

			public void onLoadingFailed(String u, View v, FailReason r) {
				loaded.add("failed " + r.getType());
			}

			public void onLoadingComplete(String u, View v, android.graphics.Bitmap b) {
				loaded.add(u);
			}

			public void onLoadingCancelled(String u, View v) {
			}
		});
		waitFor("the load", () -> !loaded.isEmpty());
		assertEquals(Arrays.asList(url), loaded);
	}

	@Test
	public void tabHostsShowTitlesAndPagesAndSwitchOnATitleTap() {
		launch(); // FragmentHost tells MainActivity which page it shows
		for (String[] titles : new String[][] {{"咨询", "订单"}, {"全部", "待付款", "待接诊", "已完成"}}) {
			Tabs tabs = new Tabs();
			tabs.setArguments(new Bundle());
			tabs.getArguments().putStringArray("titles", titles);
			FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
			a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tabs).commitNow();
			shadowOf(Looper.getMainLooper()).idle();
			ViewGroup bar = (ViewGroup) tabs.getView().findViewById(R.id.ll_titlecontainer);
			assertEquals(titles.length, bar.getChildCount());
			for (int i = 0; i < titles.length; i++) {
				assertEquals(titles[i], text(bar.getChildAt(i), R.id.tv_title));
				assertEquals(i == 0 ? View.VISIBLE : View.GONE, bar.getChildAt(i).findViewById(R.id.fl_unreadcount).getVisibility());
			}
			assertEquals("2", text(bar.getChildAt(0), R.id.tv_unreadcount));
			ViewPager pager = (ViewPager) tabs.getView().findViewById(R.id.pager);
			assertEquals(titles[0] + "页", shownPage(tabs, pager));

			bar.getChildAt(0).performClick(); // the current title: nothing happens
			int now = titles.length - 1;
			bar.getChildAt(now).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(Arrays.asList(now + " " + titles[now]), tabs.taps);
			assertEquals(titles[now] + "页", shownPage(tabs, pager));
			assertEquals(Color.parseColor("#199271"), ((TextView) bar.getChildAt(now).findViewById(R.id.tv_title)).getCurrentTextColor());
			assertEquals(Color.BLACK, ((TextView) bar.getChildAt(0).findViewById(R.id.tv_title)).getCurrentTextColor());
		}
	}

	private static String shownPage(Tabs tabs, ViewPager pager) {
		for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
			if (f.getUserVisibleHint() && f.getView().getParent() == pager) return ((TextView) f.getView()).getText().toString();
		}
		throw new AssertionError("no page shown");
	}
}
