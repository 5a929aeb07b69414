/*
 * Builds a tab strip over a paging view from a list of FragItem entries. Callers bind a parent
 * fragment, add items, then call commit. commit measures the screen, sizes the underline cursor,
 * inflates one title per item and attaches a pager whose fragments live in the parent's child
 * FragmentManager. Title taps and page swipes both end in onPageSelected, which slides the cursor,
 * scrolls the strip, highlights the title and keeps currentIndex in step with the pager. Up to
 * three titles share the screen width; more make the strip wider than the screen so it scrolls
 * horizontally.
 */
package com.prilabex;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lordenia.hhth_zj.R;
import com.lordenia.ui.FragItem;
import com.lordenia.ui.MViewPager;
import com.lordenia.ui.OnTitleClickListener;

import java.util.ArrayList;

/**
 * 宿主Fragment,根据传入FragItem建立选项卡＋翻页
 * 
 */
public class FragmentHostPlus extends FrameLayout {

	private static final String TITLE_CURSOR_COLOR = "#199271";// 底部下划线颜色
	private static final String TITLE_BACKGROUND_NORMAL_COLOR = "#00000000";// 标题按钮未选中状态背景颜色

	private static final String TITLE_BACKGROUND_PRESSED_COLOR = "#00000000";// 标题按钮选中状态背景颜色
	private static final String TITLE_TEXT_NORMAL_COLOR = "#000000";// 标题文字字体未选中状态颜色
	private static final String TITLE_TEXT_PRESSED_COLOR = "#199271";// 标题文字选中状态颜色

	private static final int TITLE_CURSOR_HEIGHT = 3;//底部下划线高度，dp为单位

	private static final String TITLE_CURSOR_BGCOLOR = "#ffffff";// 底部下划线背景颜色
	
	private static final int MAX_TITLE_NUM = 3;// 一页显示的最大的Fragment数目，超出此数目会启动水平滚动

	/**
	 * Starts at 0, so the first item is selected after commit; later values are set through
	 * highLightTitle.
	 */
	private int currentIndex;//当前选中的Fragment的索引号

	/**
	 * Pixel width of one title slot and of the cursor. With screenW 1080 it is 360 for four or
	 * more items and 540 for two.
	 */
	private int offset = 0;// 动画图片偏移量
	private int screenW;// 屏幕宽度

	private HorizontalScrollView hs;
	private RelativeLayout rl;
	private ImageView ivCursor;// 底部下划线

	private OnTitleClickListener onTitleClickListener;

	private Fragment parentFragment;

	private MViewPager mvp;
	private LinearLayout llTitleContainer;
	private LayoutInflater li;

	/**
	 * The index here is the page index, the title view id and the index into the three title lists
	 * below.
	 */
	private ArrayList<FragItem> itemStack = new ArrayList<FragItem>();

	/**
	 * These lists run parallel to itemStack and are rebuilt by createTitle.
	 */
	private ArrayList<RelativeLayout> rlTitleList = new ArrayList<RelativeLayout>();
	private ArrayList<TextView> tvTitleList = new ArrayList<TextView>();
	private ArrayList<TextView> tvUnreadList = new ArrayList<TextView>();

	public FragmentHostPlus(Context context) {
		super(context);
		init();
	}

	public FragmentHostPlus(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public FragmentHostPlus(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public FragItem getCurrentSelectedItem() {
		// Throws IndexOutOfBoundsException if no item was added.
		return itemStack.get(currentIndex);
	}

	/**
	 * Lets commit run again without duplicating titles.
	 */
	private void cleanTitle() {
		llTitleContainer.removeAllViews();
		rlTitleList.clear();
		tvTitleList.clear();
		tvUnreadList.clear();
	}

	private void highLightTitle(int index) {
		// Resets every title before marking the selected one, so no earlier highlight remains.
		for (int i = 0; i < itemStack.size(); i++) {
			rlTitleList.get(i).setBackgroundColor(Color.parseColor(TITLE_BACKGROUND_NORMAL_COLOR));
			tvTitleList.get(i).setTextColor(Color.parseColor(TITLE_TEXT_NORMAL_COLOR));
		}
		rlTitleList.get(index).setBackgroundColor(Color.parseColor(TITLE_BACKGROUND_PRESSED_COLOR));
		tvTitleList.get(index).setTextColor(Color.parseColor(TITLE_TEXT_PRESSED_COLOR));
		currentIndex = index;
	}

	/**
	 * 
	 * 开启下划线移动动画
	 * 
	 * @param currentindex
	 *            原位置
	 * @param newindex
	 *            新位置
	 */
	private void performAnimation(int currentindex, int newindex) {
		// Moves from the old slot to the new one in pixels: with offset 360, index 1 to 3 slides
		// from 360 to 1080. fillAfter keeps the cursor at the end position.
		Animation animation = new TranslateAnimation(offset * currentindex,
				offset * newindex, 0, 0);
		animation.setFillAfter(true);
		animation.setDuration(300);
		ivCursor.startAnimation(animation);
	}

	public void bindParentFragment(Fragment fragment) {
		this.parentFragment = fragment;
	}

	public void setOnTitleClickListener(OnTitleClickListener onTitleClickListener) {
		this.onTitleClickListener = onTitleClickListener;
	}

	private void init() {
		li = LayoutInflater.from(getContext());
		rl = (RelativeLayout) li.inflate(R.layout.view_fragmenthost_plus, null);
		llTitleContainer = (LinearLayout) rl.findViewById(R.id.ll_titlecontainer);
		hs = (HorizontalScrollView) rl.findViewById(R.id.hs);
		removeAllViews();
		addView(rl);
	}

	public void addItem(FragItem fragItem) {
		itemStack.add(fragItem);
	}

	/**
	 * Requires bindParentFragment first, since parentFragment is dereferenced here. It also needs
	 * at least one addItem, because initCursor divides by the item count.
	 */
	public void commit() {
		DisplayMetrics dm = new DisplayMetrics();
		parentFragment.getActivity().getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		screenW = dm.widthPixels;

		// Runs before createTitle because it computes offset from screenW, which must already be
		// set.
		initCursor();

		if (itemStack.size() > MAX_TITLE_NUM) {
			// With five items on a 1080-pixel screen the container becomes 1800 pixels wide, one
			// third of the screen per title, so the scroll view can scroll.
			llTitleContainer.setLayoutParams(new RelativeLayout.LayoutParams(
					(screenW / MAX_TITLE_NUM) * itemStack.size(), DensityUtil.dip2px(getContext(), 50)));
			llTitleContainer.setWeightSum(MAX_TITLE_NUM);
		}

		createTitle();
		createBody();
		// Titles must exist before this call, as it indexes rlTitleList.
		highLightTitle(currentIndex);
	}

	/**
	 * 初始化头标
	 */
	private void createTitle() {
		cleanTitle();
		for (int i = 0; i < itemStack.size(); i++) {
			final FragItem item = itemStack.get(i);
			RelativeLayout rlTitle = (RelativeLayout) li.inflate(
					R.layout.item_fragmenttitle, null);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					screenW / MAX_TITLE_NUM, LayoutParams.MATCH_PARENT, 1);
			TextView tvTitle = (TextView) rlTitle.findViewById(R.id.tv_title);
			tvTitle.setText(item.getTitle());
			// The label stays hidden unless the item asks for it, but the count text is filled
			// either way.
			if (item.isDisplayUnreadLabel()) {
				rlTitle.findViewById(R.id.fl_unreadcount).setVisibility(
						VISIBLE);
			}
			TextView tvUnreadCount = (TextView) rlTitle
					.findViewById(R.id.tv_unreadcount);
			tvUnreadCount.setText(item.getUnreadCount()+"");

			rlTitleList.add(rlTitle);
			tvTitleList.add(tvTitle);
			tvUnreadList.add(tvUnreadCount);

			// The id doubles as the item index for the click handler.
			rlTitle.setId(i);

			rlTitle.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					System.out.println(v.getId() + "");
					// Tapping the selected title does nothing. Otherwise the page jumps without
					// smooth scrolling, and the title listener is notified only in that case.
					if (currentIndex != v.getId()) {
						mvp.setCurrentItem(v.getId(), false);
						if (onTitleClickListener != null) {
							onTitleClickListener.onTitleClick(v, item,
									v.getId());
						}
					}
				}
			});
			llTitleContainer.addView(rlTitle, lp);
		}
	}

	private void createBody() {
		if(parentFragment == null){
			throw new RuntimeException("you should call \"bindParentFragment\" first!");
		}
		
		mvp = (MViewPager) rl.findViewById(R.id.pager);
		
		// The child manager ties page fragments to the parent fragment's lifecycle.
		FragmentManager fm = parentFragment.getChildFragmentManager();
		
		mvp.setAdapter(new SectionsPagerAdapter(fm));
		// A limit equal to the item count keeps every page's fragment attached instead of
		// destroying off-screen ones.
		mvp.setOffscreenPageLimit(itemStack.size());
		mvp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Runs before highLightTitle so currentIndex still holds the previous page as the
				// start point.
				performAnimation(currentIndex, position);
				post(new Runnable() {
					@Override
					public void run() {
						// Posted, so it runs after highLightTitle has set currentIndex to the new
						// position, scrolling to position * offset.
						hs.smoothScrollTo(currentIndex * offset, 0);
					}
				});
				highLightTitle(position);
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
	}

	private void initCursor() {
		ivCursor = (ImageView) rl.findViewById(R.id.cursor);
		ivCursor.setBackgroundColor(Color.parseColor(TITLE_CURSOR_BGCOLOR));

		if (itemStack.size() > MAX_TITLE_NUM) {
			offset = screenW / MAX_TITLE_NUM;
		}else{
			offset = screenW / itemStack.size();
		}
		
		// A solid bitmap fills the cursor view. It is one slot wide, and its height comes from
		// DensityUtil.dip2px of TITLE_CURSOR_HEIGHT.
		Bitmap bitmap = Bitmap.createBitmap(offset, DensityUtil.dip2px(
				getContext(), TITLE_CURSOR_HEIGHT), Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(bitmap);
		c.drawColor(Color.parseColor(TITLE_CURSOR_COLOR));
		c.save();
		ivCursor.setImageBitmap(bitmap);
	}

	public class SectionsPagerAdapter extends FragmentPagerAdapter {

		public SectionsPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// Fragments come straight from each item; the cast requires getFragment to return a
			// support Fragment.
			return (Fragment) itemStack.get(position)
					.getFragment();
		}

		@Override
		public int getCount() {
			return itemStack.size();
		}
	}

}
