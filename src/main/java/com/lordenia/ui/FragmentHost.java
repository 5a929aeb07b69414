/*
 * Builds a tabbed container with a row of title tabs over a pager of FragItem fragments, and a
 * coloured cursor that slides under the active tab. Callers queue pages with addItem, call
 * bindParentFragment, then call commit, which sizes the cursor, builds the tabs and pager,
 * highlights currentIndex and shows that page. A tab click moves the pager. The pager's
 * page-selected callback then slides the cursor and rehighlights, and currentIndex is updated only
 * through highLightTitle. The three title lists run parallel to itemStack by index.
 */
package com.lordenia.ui;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lordenia.hhth_user.MainActivity;
import com.lordenia.hhth_zj.R;
import com.prilabex.DensityUtil;

import java.util.ArrayList;

public class FragmentHost extends FrameLayout{
	private static final String TITLE_CURSOR_COLOR = "#199271";
	private static final String TITLE_BACKGROUND_PRESSED_COLOR = "#00000000";
	private static final String TITLE_BACKGROUND_NORMAL_COLOR = "#00000000";
	private static final String TITLE_TEXT_PRESSED_COLOR = "#199271";
	private static final String TITLE_TEXT_NORMAL_COLOR = "#000000";
	private static final String TITLE_CURSOR_BGCOLOR = "#ffffff";
	private static final int TITLE_CURSOR_HEIGHT = 3;
	private LinearLayout llTitleContainer;
	private ImageView ivCursor;
	private MViewPager mvp;
	/**
	 * offset is one tab's width in pixels. It is both the cursor's width and the step the cursor
	 * moves per tab. currentIndex starts at 0.
	 */
	private int offset = 0, currentIndex;
	private RelativeLayout rl;
	private Fragment parentFragment;
	private LayoutInflater li;
	/**
	 * The order of items here gives both the tab order and the pager positions.
	 */
	private ArrayList<FragItem> itemStack = new ArrayList<FragItem>();
	private ArrayList<RelativeLayout> rlTitleList = new ArrayList<RelativeLayout>();
	private ArrayList<TextView> tvTitleList = new ArrayList<TextView>();
	private ArrayList<TextView> tvUnreadList = new ArrayList<TextView>();
	private OnTitleClickListener onTitleClickListener;
	
	public FragmentHost(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	public FragmentHost(Context context) {
		super(context);
		init();
	}
	
	public FragmentHost(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	
	// get fragitem selected currently
	public FragItem getCurrentSelectedItem(){
		// Throws IndexOutOfBoundsException when no item has been added.
		return this.itemStack.get(this.currentIndex);
	}
	
	private void cleanTitle(){
		this.llTitleContainer.removeAllViews();
		this.rlTitleList.clear();
		this.tvTitleList.clear();
		this.tvUnreadList.clear();
	}
	
	private void highLightTitle(int index){
		// Resets every tab to the normal colours before marking one. This needs the title lists
		// already filled by createTitle, so it must not run before commit.
		for(int i = 0; i < this.itemStack.size(); i++){
			this.rlTitleList.get(i).setBackgroundColor(Color.parseColor(TITLE_BACKGROUND_NORMAL_COLOR));
			this.tvTitleList.get(i).setTextColor(Color.parseColor(TITLE_TEXT_NORMAL_COLOR));
		}
		
		this.rlTitleList.get(index).setBackgroundColor(Color.parseColor(TITLE_BACKGROUND_PRESSED_COLOR));
		this.tvTitleList.get(index).setTextColor(Color.parseColor(TITLE_TEXT_PRESSED_COLOR));

		this.currentIndex = index;
	}
	
	private void performAnimation(int currentindex,int newindex){
		// Moves the cursor from offset*current to offset*new. For example, with 3 tabs on a
		// 1080-px screen, offset is 360, and going from tab 0 to tab 2 slides it from x 0 to x
		// 720. setFillAfter keeps the cursor at the end position after the animation finishes.
		Animation animation = new TranslateAnimation(offset * currentindex, offset * newindex, 0, 0);
		animation.setFillAfter(true);
		animation.setDuration(300);
		ivCursor.startAnimation(animation);
	}
	
	public void bindParentFragment(Fragment fragment){
		this.parentFragment = fragment;
	}
	
	public void setOnTitleClickListener(OnTitleClickListener onTitleClickListener){
		this.onTitleClickListener = onTitleClickListener;
	}
	
	private void init(){
		li = LayoutInflater.from(this.getContext());
		// The inflated layout becomes the only child of this view. It holds the title row, the
		// cursor and the pager.
		rl = (RelativeLayout) li.inflate(R.layout.view_fragmenthost, null);
		llTitleContainer = (LinearLayout)rl.findViewById(R.id.ll_titlecontainer);
		this.removeAllViews();
		this.addView(rl);
	}
	
	public void addItem(FragItem fragItem){
		this.itemStack.add(fragItem);
	}
	
	public void commit(){
		// initCursor divides by the item count and reads parentFragment's activity. Items and
		// bindParentFragment must therefore come first: zero items throws ArithmeticException, and
		// an unbound parent throws NullPointerException here, before createBody's own check.
		this.initCursor();

		this.createTitle();
		this.createBody();
		// initial index
		this.highLightTitle(this.currentIndex);
		
		this.mvp.setCurrentItem(this.currentIndex, false);
		
		// Hands the initially selected fragment to MainActivity's singleton.
		MainActivity.getInstance().setBaseFragmentListener(this.itemStack.get(currentIndex).getFragment());
	}
	
	private void createTitle(){
		cleanTitle();

		for(int i = 0; i < this.itemStack.size(); i++){
			final FragItem item = this.itemStack.get(i);

			RelativeLayout rlTitle = (RelativeLayout)li.inflate(R.layout.item_fragmenttitle, null);
			// A weight of 1 on every tab splits the row's width equally.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT , 1);

			TextView tvTitle = (TextView)rlTitle.findViewById(R.id.tv_title);
			tvTitle.setText(item.getTitle());

			if(item.isDisplayUnreadLabel()){
				// title's unread count label
				FrameLayout frameLayout = (FrameLayout)rlTitle.findViewById(R.id.fl_unreadcount);
				frameLayout.setVisibility(View.VISIBLE);
			}

			TextView tvUnreadCount = (TextView)rlTitle.findViewById(R.id.tv_unreadcount);
			// The count text is filled even when the unread label stays hidden.
			tvUnreadCount.setText(item.getUnreadCount()+"");

			rlTitleList.add(rlTitle);
			tvTitleList.add(tvTitle);
			tvUnreadList.add(tvUnreadCount);

			// The view id is set to the tab index so the click handler can recover the position
			// from getId.
			rlTitle.setId(i);
			rlTitle.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					System.out.println(""+arg0.getId());
					// A click on the current tab is ignored. Otherwise setCurrentItem triggers
					// onPageSelected, which animates and highlights, and then the external
					// listener is told.
					if(currentIndex!=arg0.getId()){
						mvp.setCurrentItem(arg0.getId(), false);

						if(onTitleClickListener!=null)
							onTitleClickListener.onTitleClick(arg0,item,arg0.getId());
					}
				}
			});

			llTitleContainer.addView(rlTitle,lp);
		}
	}
	
	private void createBody(){
		if(this.parentFragment == null)
			throw new RuntimeException("you should call \"bindParentFragment\" first!");
			
		mvp = (MViewPager) rl.findViewById(R.id.pager);

		// The child fragment manager nests the pages inside parentFragment.
		FragmentManager fm = parentFragment.getChildFragmentManager();
		SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(fm);
		mvp.setAdapter(sectionsPagerAdapter);
		// Up to three pages on each side of the current one are kept alive.
		mvp.setOffscreenPageLimit(3);
		mvp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int arg0) {
				// The animation must run before highLightTitle, which overwrites currentIndex, the
				// animation's start position.
				performAnimation(currentIndex, arg0);
				highLightTitle(arg0);
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
	}
	
	private void initCursor(){
        DisplayMetrics dm = new DisplayMetrics();
        parentFragment.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;

		ivCursor = (ImageView)rl.findViewById(R.id.cursor);
		this.ivCursor.setBackgroundColor(Color.parseColor(TITLE_CURSOR_BGCOLOR));
		// Integer division, so 1080 / 4 gives 270, and any remainder pixels are left uncovered.
		offset = (screenW / this.itemStack.size());
		
		// 处理cursor大小
		Bitmap bitmap = Bitmap.createBitmap(
				offset, 
				DensityUtil.dip2px(this.getContext(), TITLE_CURSOR_HEIGHT),
				Bitmap.Config.ARGB_8888);

		// Fills the offset-by-3dp bitmap with the cursor colour. The white background set above
		// shows only where the bitmap does not cover the view.
		final Canvas c = new Canvas(bitmap);
		c.drawColor(Color.parseColor(TITLE_CURSOR_COLOR));
		c.save();

		this.ivCursor.setImageBitmap(bitmap);
	}
	
	public class SectionsPagerAdapter extends FragmentPagerAdapter {

		public SectionsPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// The pager calls this when it first needs a page, returning the fragment stored in
			// the item at that position.
			return (Fragment) itemStack.get(position).getFragment();
		}

		@Override
		public int getCount() {
			return itemStack.size();
		}
	}
}
