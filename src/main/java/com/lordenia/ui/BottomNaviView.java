/*
 * Bottom tab bar with five tabs inflated from a layout; each tab is a container holding an icon
 * and a label. A tap on a container maps to an index from 0 to 4, but it only acts when the stored
 * employee number is non-empty. Otherwise the login screen starts and the selection stays as it
 * was. setSelection asks the optional listener whether to switch, resets the previous tab to its
 * normal background, icon and text colour, highlights the new one and records it in
 * currentSelected. Callers can also call setSelection directly, which skips the login check.
 */
package com.lordenia.ui;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lordenia.hhth_user.LoginActivity;
import com.lordenia.hhth_zj.R;
import com.prilabex.SharedPreferencesUtils;

/***
 * 底部导航栏。
 * 该控件中有五个选项卡按钮。
 */
public class BottomNaviView extends FrameLayout implements View.OnClickListener {
	private ImageView ib1, ib2, ib3, ib4,ib5,ivHome;
	private TextView tv1, tv2, tv3, tv4,tv5;
	private RelativeLayout rl1, rl2, rl3, rl4,rl5;

	/**
	 * Index of the highlighted tab. -1 means none, which matches no case when resetting, so the
	 * first selection only highlights.
	 */
	private int currentSelected = -1;

	/**
	 * These colours are read from resources once in initView and reused on every switch.
	 */
	private int selectedcolor;
	private int normalcolor;
	private int selectedbgcolor;
	private int normalbgcolor;



	/**
	 * Optional veto on switching; when it is null, every switch goes through.
	 */
	private OnBottomNaviViewClickListener listener;

	//添加点击响应
	public void setOnBottomItemClickListener(OnBottomNaviViewClickListener listener) {
		this.listener = listener;
	}

	public BottomNaviView(Context context) {
		super(context);
		initView();
	}

	public BottomNaviView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public BottomNaviView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	/**
	 * 加载布局，内部有五个按钮
	 */
	private void initView() {
		// With this view as root, the layout is attached here and inflate returns this view
		// itself. That is why the containers below can be found with this view's own findViewById.
		FrameLayout flBottom = (FrameLayout) LayoutInflater.from(getContext())
				.inflate(R.layout.view_bottombar, this);

		ib1 = (ImageView) flBottom.findViewById(R.id.ib_1);
		ib2 = (ImageView) flBottom.findViewById(R.id.ib_2);
		ib3 = (ImageView) flBottom.findViewById(R.id.ib_3);
		ib4 = (ImageView) flBottom.findViewById(R.id.ib_4);
		ib5 = (ImageView) flBottom.findViewById(R.id.ib_5);
		tv1 = (TextView) flBottom.findViewById(R.id.tv1);
		tv2 = (TextView) flBottom.findViewById(R.id.tv2);
		tv3 = (TextView) flBottom.findViewById(R.id.tv3);
		tv4 = (TextView) flBottom.findViewById(R.id.tv4);
		tv5 = (TextView) flBottom.findViewById(R.id.tv5);
		rl1 = (RelativeLayout) findViewById(R.id.btn_container_1);
		rl1.setOnClickListener(this);
		rl2 = (RelativeLayout) findViewById(R.id.btn_container_2);
		rl2.setOnClickListener(this);
		rl3 = (RelativeLayout) findViewById(R.id.btn_container_3);
		rl3.setOnClickListener(this);
		rl4 = (RelativeLayout) findViewById(R.id.btn_container_4);
		rl4.setOnClickListener(this);
		rl5= (RelativeLayout) findViewById(R.id.btn_container_5);
		rl5.setOnClickListener(this);

		normalcolor = getResources().getColor(R.color.bottom_text_color_normals);
		selectedcolor = getResources().getColor(R.color.bottom_text_color_selected);
		normalbgcolor = getResources().getColor(R.color.bottom_bg_normal);
		selectedbgcolor = getResources().getColor(R.color.bottom_bg_selected);
	}

	/***
	 * 当按钮被点击时，此处控制按钮点亮。如果设置了监听器，则仅当其返回true时才切换。
	 * 
	 * @param index
	 *            按钮索引
	 */
	public void setSelection(int index){
		// The listener is asked before the same-index check, so it is called even when the tapped
		// tab is already selected. A false return leaves every tab unchanged.
		if(listener == null || listener.onItemClick(index)) {
			if (index == currentSelected) return;
			// Worked case: selecting 3 while 1 is current resets the second container, icon and
			// label to normal here. The switch below then highlights the fourth tab, and
			// currentSelected becomes 3.
			switch (currentSelected) {
			case 0:
				rl1.setBackgroundColor(normalbgcolor);
				ib1.setImageResource(R.drawable.gongzuotai_h);
				tv1.setTextColor(normalcolor);
				break;
			case 1:
				rl2.setBackgroundColor(normalbgcolor);
				ib2.setImageResource(R.drawable.xiaoxi_h);
				tv2.setTextColor(normalcolor);
				break;
			case 2:
				rl3.setBackgroundColor(normalbgcolor);
				ib3.setImageResource(R.drawable.gouwuche_h);

				tv3.setTextColor(normalcolor);
				break;
			case 3:
				rl4.setBackgroundColor(normalbgcolor);
				ib4.setImageResource(R.drawable.wo_h);
				tv4.setTextColor(normalcolor);
				break;
			case 4:
				rl5.setBackgroundColor(normalbgcolor);
				ib5.setImageResource(R.drawable.shezji);
				tv5.setTextColor(normalcolor);
				break;
			}

			// An index outside 0-4 matches no case here: the old tab is reset, none is
			// highlighted, and currentSelected still takes the index.
			switch (index) {
			case 0:

				rl1.setBackgroundColor(selectedbgcolor);
				ib1.setImageResource(R.drawable.gongzuotai);
				tv1.setTextColor(selectedcolor);
				break;
			case 1:
				rl2.setBackgroundColor(selectedbgcolor);
				ib2.setImageResource(R.drawable.xiaoxi);
				tv2.setTextColor(selectedcolor);
				break;
			case 2:
				rl3.setBackgroundColor(selectedbgcolor);
				ib3.setImageResource(R.drawable.gouwuche_h);

				tv3.setTextColor(selectedcolor);
				break;
			case 3:
				rl4.setBackgroundColor(selectedbgcolor);
				ib4.setImageResource(R.drawable.wo);
				tv4.setTextColor(selectedcolor);
				break;
			case 4:
				rl5.setBackgroundColor(selectedbgcolor);
				ib5.setImageResource(R.drawable.shez_h);
				tv5.setTextColor(selectedcolor);
				break;
			}
			currentSelected = index;
		}
	}

	@Override
	public void onClick(View v) {
		Intent	i=null;
		switch (v.getId()) {
		// Containers are numbered from one and tab indexes from zero, so container 1 selects 0 and
		// container 5 selects 4.
		case R.id.btn_container_1:
			// An empty stored employee number counts as not logged in, and the tap opens
			// LoginActivity instead of switching tabs. Each container repeats the same check.
			if (SharedPreferencesUtils.readEmplno(getContext()).equals("")) {
				i = new Intent(this.getContext(),
						LoginActivity.class);
				getContext().startActivity(i);
			} else {

				setSelection(0);
			}
			break;
		case R.id.btn_container_2:
			if (SharedPreferencesUtils.readEmplno(getContext()).equals("")) {
				i = new Intent(this.getContext(),
						LoginActivity.class);
				getContext().startActivity(i);
			} else {

				setSelection(1);
			}
			break;
		case R.id.btn_container_5:
			if (SharedPreferencesUtils.readEmplno(getContext()).equals("")) {
				i = new Intent(this.getContext(),
						LoginActivity.class);
				getContext().startActivity(i);
			} else {

				setSelection(4);
			}
			break;
		case R.id.btn_container_3:
			if (SharedPreferencesUtils.readEmplno(getContext()).equals("")) {
				 i = new Intent(this.getContext(),
						LoginActivity.class);
				getContext().startActivity(i);
			} else {

				setSelection(2);
			}
			
			break;
		case R.id.btn_container_4:
			if (SharedPreferencesUtils.readEmplno(getContext()).equals("")) {
				i = new Intent(this.getContext(),
						LoginActivity.class);
				getContext().startActivity(i);
			} else {

				setSelection(3);
			}
			
			break;
		}
	}

	/**
	 * 底部导航栏按钮点击监听器
	 */
	public static interface OnBottomNaviViewClickListener{
		/***
		 * 当按钮被点击时该接口的方法将被调用
		 * @param buttonIndex 按钮(0-4)
		 * @return  如果允许切换到该按钮，则返回true
		 */
		public boolean onItemClick(int buttonIndex);

	}
}
