/*
 * Shows the user's evaluations: a request through Global.expert_appraiselist fills the list from
 * the response's "data" field and posts message 0 (nothing to show) or 1 (items found).
 * handleMessage then switches between the empty-state text and the list and attaches a fresh
 * adapter.
 */
package com.lordenia.hhth_zj;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.lordenia.adapter.Comment_CDAdapter;
import com.lordenia.lm.Global;
import com.lordenia.model.Beans;
import com.lordenia.ui.ImageTextView;
import com.prilabex.BaseActivity;
import com.prilabex.JsonUtils;
import com.prilabex.MAppException;
import com.prilabex.OnResultReturnListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ComentActivity extends BaseActivity implements Handler.Callback {
	private Comment_CDAdapter adapter;

	private ListView lv;

	private Handler handler;

	/**
	 * Replaced, not refilled, when a response arrives; the adapter is built from whatever this
	 * holds when the message is handled.
	 */
	private List<Beans> list = new ArrayList<Beans>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coment);
		initTitlebar();
		initview();

	}

	private void initview() {
		// Created before the request is sent because the response callback posts to it.
		handler = new Handler(this);
		lv = (ListView) findViewById(R.id.lv);
		expert_appraiselist();

	}

	/**
	 * 标题栏
	 */
	private void initTitlebar() {
		aq.find(R.id.titlebar_title).text("我的评价");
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
	 * 网络
	 */
	private void expert_appraiselist() {
		Global.expert_appraiselist(aq, new OnResultReturnListener() {

			@Override
			public void onFault(int resultcode) {

			}

			@Override
			public void onError(MAppException e) {

			}

			@Override
			public void onComplete(JSONObject json) {
				System.out.println("我的评价" + json);
				// Emptying the old list first means a response whose "data" cannot be read leaves
				// an empty list for the empty-state view.
				list.clear();
				try {
					String data = json.getString("data");
					list = JsonUtils.Beans(data);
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
		// Runs for every message, so even the empty case gets an adapter over an empty list.
		adapter = new Comment_CDAdapter(list, this);
		lv.setAdapter(adapter);
		return false;
	}
}
