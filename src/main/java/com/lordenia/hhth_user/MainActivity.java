/*
 * Runs the app's main screen: a five-page pager, a bottom navigation bar that drives it, an update
 * check, and an unread-message dot. onCreate sets the layout, records this activity as the static
 * instance, then initMain wires everything together. A bar click jumps the pager straight to that
 * page. A page change moves the bar selection and records that page's fragment as the current
 * listener. onResume refreshes the unread dot while a user is logged in. Two back presses within
 * 2000 ms exit the process.
 */
package com.lordenia.hhth_user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.RelativeLayout;

import com.androidquery.AQuery;
import com.lordenia.fragment.Fragment1;
import com.lordenia.fragment.Fragment2;
import com.lordenia.fragment.Fragment3;
import com.lordenia.fragment.Fragment4;
import com.lordenia.fragment.Fragment5;
import com.lordenia.hhth_zj.R;
import com.lordenia.lm.Global;
import com.lordenia.model.UpdateBean;
import com.lordenia.ui.BottomNaviView;
import com.lordenia.ui.CircleUserImageViews;
import com.lordenia.ui.MToast;
import com.lordenia.ui.MViewPager;
import com.lordenia.ui.UpdateDialog;
import com.lordenia.utils.MDialogListener;
import com.prilabex.BaseFragmentListener;
import com.prilabex.BaseInterface;
import com.prilabex.JsonUtils;
import com.prilabex.MAppException;
import com.prilabex.OnResultReturnListener;
import com.prilabex.SharedPreferencesUtils;
import com.fdkjservice.UpdateService;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class MainActivity extends FragmentActivity implements BaseInterface{

	
	/**
	 * Bound to this activity; used for view lookups and handed to the Global request methods.
	 */
	protected AQuery aq;
	
	private FragmentManager fm;
	private LayoutInflater li;
	/**
	 * Page order for the adapter: list index, pager page and bottom-bar item index all match.
	 */
	private ArrayList<BaseFragmentListener> fragmentList;
	private UpdateBean bean;
	private String content;
	private CircleUserImageViews iamge_head;
	/**
	 * The same objects as in fragmentList; onPageSelected picks the current listener from these by
	 * page index.
	 */
	private BaseFragmentListener fragment1,fragment2,fragment3,fragment4,fragment5;
	public  MViewPager viewPager;
	private RelativeLayout rlTopContainer;
	private Global g;
	
	private BottomNaviView bnv;
	/**
	 * Written only through setBaseFragmentListener, which the page-change listener calls with the
	 * selected page's fragment.
	 */
	private BaseFragmentListener baseFragmentListener;
	public MViewPager getViewPager()
	{
		return viewPager;
	}
	public Global getG() {
		return g;
	}

	
	public AQuery getAq() {
		return aq;
	}
	/**
	 * Stays true for 2000 ms after a first back press; a second press inside that window exits.
	 */
	private boolean isPressAgain=false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		// Assigned before initMain, so getInstance returns the most recently created MainActivity.
		instance = this;
		initMain();
	}
	private static MainActivity instance;
	public static MainActivity getInstance()
	{
		return instance;
	}
	private void initMain() {
		// The cast succeeds only when the application object is a Global; otherwise it throws
		// ClassCastException.
		g = (Global)getApplicationContext();
		aq = new AQuery(this);
		// Runs at startup with the installed version name, which is an empty string when the
		// lookup fails.
		updatecheck(getAppVersionName(this));
		rlTopContainer = (RelativeLayout) findViewById(R.id.view_top_container);
		
		bnv = (BottomNaviView) findViewById(R.id.view_bottom);
		iamge_head = (CircleUserImageViews) findViewById(R.id.iamge_head);

		li = LayoutInflater.from(this);
		fragmentList = new ArrayList<BaseFragmentListener>();
		
		// The pages run in this order: Fragment1, Fragment2, Fragment4, Fragment5, Fragment3, at
		// indexes 0 to 4.
		fragment1 = new Fragment1();
		fragment2 = new Fragment2();
		fragment3 = new Fragment4();
		fragment4 = new Fragment5();
		fragment5 = new Fragment3();
		
		fragmentList.add(fragment1);
		fragmentList.add(fragment2);
		fragmentList.add(fragment3);
		fragmentList.add(fragment4);
		fragmentList.add(fragment5);
		fm = getSupportFragmentManager();

		viewPager = (MViewPager) findViewById(R.id.pager);
		// With 5 pages, a limit of 5 covers every other page (4 at most), so no page is destroyed
		// when switching.
		viewPager.setOffscreenPageLimit(5);
		SectionsPagerAdapter spa = new SectionsPagerAdapter(fm);
		viewPager.setAdapter(spa);

		bnv.setOnBottomItemClickListener(new BottomNaviView.OnBottomNaviViewClickListener() {
			@Override
			public boolean onItemClick(int clickedItemIndex) {

				// Passing false switches pages without the smooth-scroll animation.
				viewPager.setCurrentItem(clickedItemIndex,false);
				return true;
			}
		});
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int arg0) {
				
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageSelected(int arg0) {
				// Keeps the bar in step however the page changed, not only by bar clicks.
				bnv.setSelection(arg0);
				// An index outside 0 to 4 leaves the current listener unchanged.
				switch (arg0) {
				case 0:
					
					setBaseFragmentListener(fragment1);
					break;
				case 1:
					setBaseFragmentListener(fragment2);
					break;
				case 2:
					setBaseFragmentListener(fragment3);
					break;
				case 3:
					setBaseFragmentListener(fragment4);
					break;
				case 4:
					setBaseFragmentListener(fragment5);
					break;
				
				default:
					break;
				}
			}
		});
		// Highlights the first item to match the pager's initial page 0.
		bnv.setSelection(0);
	}
	
	@Override
	public void setBaseFragmentListener(BaseFragmentListener baseFragmentListener)
	{
		this.baseFragmentListener=baseFragmentListener;
	}
	@Override
	public void onBackPressed() {
		
		 if (isPressAgain==true) {
			 // The task goes to the background, the online status "N" is sent, and then the
			 // process is ended.
			 moveTaskToBack(true);
				changeonline("N");
				System.exit(0);
			}else{
				isPressAgain=true;
				MToast.showToast(MainActivity.this, "再次点击返回按钮退出程序", 2000);				
			// The reset runs after 2000 ms, the same length of time the toast is shown.
			new Handler().postDelayed(new Runnable() {
				
				@Override
				public void run() {
					isPressAgain=false;
					
				}
			}, 2000);
			 return;
			}
	}
	@Override
	protected void onDestroy() {
		// Not when the screen is only recreated (a rotation, a configuration change).
		if (isFinishing()) System.exit(0);
		super.onDestroy();
	}
	/**
	 * Serves the pages from fragmentList. Each entry must be a Fragment, or the cast in getItem
	 * throws.
	 */
	public class SectionsPagerAdapter extends FragmentPagerAdapter {

		public SectionsPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			return (Fragment) fragmentList.get(position);
		}

		@Override
		public int getCount() {
			// Fixed at 5, which must match the five entries added to fragmentList in initMain.
			return 5;
		}
	}

	@Override
	protected void onResume() {
		// The unread count is only requested while a user is logged in.
		if (Global.getUserInstance()!=null) {
				unreadmsgnum();
		}
		super.onResume();
	}
	
	/**
	 * Fills the name text and avatar from the logged-in user; does nothing when no user is set.
	 */
	public void open() {
		if (Global.getUserInstance()!=null) {
			aq.find(R.id.txt1).text(Global.getUserInstance().getName());
			
			iamge_head.setImageUrl2(Global.getUserInstance().getImageurl());
		}
	}
	/**
	 * Reads the integer "data" from the response: above 0 shows the dot, while 0 or less hides it.
	 * Faults and errors are ignored, so the dot keeps its last state.
	 */
	private void unreadmsgnum(){
		Global.unreadmsgnum(aq, new OnResultReturnListener() {
			@Override
			public void onFault(int resultcode) {
				
			}
			
			@Override
			public void onError(MAppException ex) {
				
			}
			
			@Override
			public void onComplete(JSONObject response) {
				try {
					int num=response.getInt("data");
					if (num>0) {
						aq.find(R.id.dian).visible();
					}else {
						aq.find(R.id.dian).gone();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}
	private void changeonline(String expertonline){
	// Every result of the status change is ignored.
	Global.changeonline(false,aq, expertonline,new OnResultReturnListener() {
		
		@Override
		public void onFault(int resultcode) {
			
		}
		
		@Override
		public void onError(MAppException ex) {
			
		}
		
		@Override
		public void onComplete(JSONObject response) {
			
		}
	});
	}

	/**
	 * "Yes" starts UpdateService and shows a toast; "No" does nothing. The download URL has
	 * already been stored by updatecheck.
	 */
	private void showUpdateDialog(String title, String text) {
		UpdateDialog dialog = new UpdateDialog(this, title, text,
				new MDialogListener() {

					@Override
					public void onYes() {
						Intent i = new Intent(MainActivity.this,
								UpdateService.class);
						startService(i);
						MToast.showToast(MainActivity.this, "正在下载新应用", 1000);

					}

					@Override
					public void onNO() {

					}
				});
		dialog.show();

	}

	// 获当前版本号
	public static String getAppVersionName(Context context) {
		String versionName = "";
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			versionName = pi.versionName;
			// Both a null and an empty version name give an empty string.
			if (versionName == null || versionName.length() <= 0) {
				return "";
			}
		} catch (Exception e) {

		}
		// Any exception from the package lookup also leaves the empty string.
		return versionName;
	}

	private void updatecheck(String ver){
		Global.updatecheck(new AQuery(this), ver, new OnResultReturnListener() {
			
			@Override
			public void onFault(int resultcode) {
				
			}
			
			@Override
			public void onError(MAppException ex) {
				
			}
			
			@Override
			public void onComplete(JSONObject response) {
				try {
					String str=response.getString("data");
					bean=JsonUtils.parse2Obj(str, UpdateBean.class);
					// Only the exact value "Y" shows the dialog. The URL is stored in preferences
					// first, then the dialog opens.
					if (bean.getIfupdata().equals("Y")) {
						SharedPreferencesUtils.keepAPPPATH(MainActivity.this, bean.getDownurl());
						// For example, vernow "1.2" gives the title "V 1.2", and a description
						// "a\rb" shows on two lines.
						showUpdateDialog("V " + bean.getVernow(),
								bean.getDesc().replace("\r", "\n"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}
	
}
