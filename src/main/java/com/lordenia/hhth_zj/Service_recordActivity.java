/*
 * Lists the user's service orders: expert_order fetches them through Global.expert_order, parses
 * "data" into Order objects with JsonUtils.parse2OrderList, and posts message 0 for an empty or
 * unreadable result or 1 otherwise. handleMessage swaps the empty-state text and the list, then
 * binds a new OrderAdapter to the current list.
 */
package com.lordenia.hhth_zj;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.lordenia.adapter.OrderAdapter;
import com.lordenia.lm.Global;
import com.lordenia.model.Order;
import com.lordenia.ui.ImageTextView;
import com.prilabex.BaseActivity;
import com.prilabex.JsonUtils;
import com.prilabex.MAppException;
import com.prilabex.OnResultReturnListener;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Service_recordActivity extends BaseActivity implements Handler.Callback {

	private ListView lv;

	private ArrayList<Order> list = new ArrayList<Order>();

	private OrderAdapter adapter;

	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service_record);
		initview();
		initTitlebar();
	}

	private void initview() {
		lv = (ListView) findViewById(R.id.lv);
		// Must exist before expert_order runs, since the response callback posts to it.
		handler = new Handler(this);
		expert_order();
	}

	/**
	 * 标题栏
	 */
	private void initTitlebar() {
		aq.find(R.id.titlebar_title).text("服务记录");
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
	private void expert_order() {
		Global.expert_order(aq, new OnResultReturnListener() {

			// Failures post no message, so no adapter is ever attached.
			@Override
			public void onFault(int resultcode) {

			}

			@Override
			public void onError(MAppException e) {

			}

			@Override
			public void onComplete(JSONObject json) {
				// Clearing first means a response without a readable "data" field leaves an empty
				// list for the empty-state view.
				list.clear();
				try {
					String data = json.getString("data");
					list = JsonUtils.parse2OrderList(data);
					if (list.size() == 0) {
						handler.sendEmptyMessage(0);
					} else {
						handler.sendEmptyMessage(1);
					}

				} catch (JSONException e) {
					handler.sendEmptyMessage(0);
					e.printStackTrace();
				}

			}
		});
	}

	@Override
	public boolean handleMessage(Message arg0) {

		switch (arg0.what) {
		case 0:
			aq.find(R.id.tv_empty).visible();
			aq.find(R.id.lv).gone();
			break;

		case 1:
			aq.find(R.id.lv).visible();
			aq.find(R.id.tv_empty).gone();
			break;
		default:
			break;
		}
		// Built on every message, including the empty case, so the adapter always wraps the list
		// field as it is now.
		adapter = new OrderAdapter(this, list);
		lv.setAdapter(adapter);
		return false;
	}
}
