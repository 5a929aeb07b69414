/*
 * Shows the user's balance and withdrawal history. mymoney fetches the data through Global.mymoney
 * and Gson maps the whole response onto BalanceBean; the balance goes straight into the price text
 * with a "元" suffix, and the withdrawal entries replace the list field before message 1 makes the
 * Handler attach a new FetchcaAdapter. The adapter reads the list field on every call, so it
 * always sees the latest response.
 */
package com.lordenia.hhth_zj;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lordenia.lm.Global;
import com.lordenia.model.BalanceBean;
import com.lordenia.ui.ImageTextView;
import com.prilabex.BaseActivity;
import com.prilabex.MAppException;
import com.prilabex.OnResultReturnListener;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONObject;

public class Presentation_recordActivity extends BaseActivity implements Handler.Callback {
	/**
	 * Starts empty so the row count is zero until a response arrives; later reassigned from
	 * bean.data.fetchcasharray.
	 */
	private ArrayList<BalanceBean.Fetchcasharray> Fetchcasharraylist = new ArrayList<BalanceBean.Fetchcasharray>();

	private Handler handler;

	private BalanceBean bean;

	private ListView lv1;

	private FetchcaAdapter feAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_presentation_record);

		initTitlebar();
		updateui();
	}

	private void updateui() {

		handler = new Handler(this);
		lv1 = (ListView) findViewById(R.id.lv1);

		mymoney();
	}

	/**
	 * 标题栏
	 */
	private void initTitlebar() {

		aq.find(R.id.titlebar_title).text("提现记录");
		ImageTextView itv1 = (ImageTextView) findViewById(R.id.itv_1);
		itv1.setImageResource(R.drawable.fanhui);
		itv1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	/**
	 * 访问网络
	 */
	private void mymoney() {
		Global.mymoney(aq, new OnResultReturnListener() {

			@Override
			public void onFault(int resultcode) {

			}

			@Override
			public void onError(MAppException e) {

			}

			@Override
			public void onComplete(JSONObject json) {
				Gson gson = new Gson();
				// The JSONObject is turned back into its text so Gson can bind it, nested data
				// object included, to BalanceBean.
				bean = gson.fromJson("" + json, BalanceBean.class);
				aq.find(R.id.txt_price).text(bean.data.balanceamt + "元");
				Fetchcasharraylist = (ArrayList<BalanceBean.Fetchcasharray>) bean.data.fetchcasharray;
				handler.sendEmptyMessage(1);
			}
		});
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			feAdapter = new FetchcaAdapter();
			lv1.setAdapter(feAdapter);
			break;

		default:
			break;
		}
		return false;
	}

	/**
	 * Rows come from the list field by position; getItem and getItemId return fixed placeholders,
	 * so entries must be read through the list itself.
	 */
	private class FetchcaAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return Fetchcasharraylist.size();
		}

		@Override
		public Object getItem(int arg0) {
			return null;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		@Override
		public View getView(int arg0, View arg1, ViewGroup arg2) {
			// A new row view is inflated on every call; the recycled view passed in is not used.
			View view = LayoutInflater.from(Presentation_recordActivity.this).inflate(R.layout.item_balance, null);
			TextView txt1 = (TextView) view.findViewById(R.id.txt1);
			TextView txt2 = (TextView) view.findViewById(R.id.txt2);
			TextView txt3 = (TextView) view.findViewById(R.id.txt3);
			// Amounts are drawn in red.
			txt2.setTextColor(Color.parseColor("#ff0000"));
			// Keeps the first ten characters, e.g. a "yyyy-MM-dd HH:mm:ss" value shows only
			// "yyyy-MM-dd"; the value needs at least ten characters, since substring throws
			// otherwise.
			txt1.setText(Fetchcasharraylist.get(arg0).startdate.substring(0, 10));
			txt2.setText(Fetchcasharraylist.get(arg0).money);
			// Values longer than 10 characters are cut to their first 10; shorter ones are shown as
			// they are.
			if (Fetchcasharraylist.get(arg0).makesuredate.length() > 10) {
				txt3.setText(Fetchcasharraylist.get(arg0).makesuredate.substring(0, 10));
			} else {
				txt3.setText(Fetchcasharraylist.get(arg0).makesuredate);
			}
			return view;
		}

	}
}
