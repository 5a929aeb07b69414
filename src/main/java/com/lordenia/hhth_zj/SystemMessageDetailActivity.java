/*
 * Shows one system message: the id from the "id" extra is sent with Global.msgdetail, the "data"
 * field is parsed into a MsgBean kept in obj, and message 1 on the Handler fills the title, date
 * and content views from it.
 */
package com.lordenia.hhth_zj;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lordenia.lm.Global;
import com.lordenia.model.MsgBean;
import com.lordenia.ui.ImageTextView;
import com.prilabex.BaseFragmentActivity;
import com.prilabex.JsonUtils;
import com.prilabex.MAppException;
import com.prilabex.OnResultReturnListener;

import org.json.JSONException;
import org.json.JSONObject;

public class SystemMessageDetailActivity extends BaseFragmentActivity implements Handler.Callback {
	private String msgid;
	private Handler handler;
	private MsgBean obj;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sysmsg_detail);
		msgid = getIntent().getStringExtra("id");
		initTitlebar();
		this.initViews();
	}

	/**
	 * 标题栏
	 */
	private void initTitlebar() {
		aq.find(R.id.titlebar_title).text("消息详情");
		ImageTextView itv1 = (ImageTextView) findViewById(R.id.itv_1);
		itv1.setImageResource(R.drawable.fanhui);
		itv1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	protected void initViews() {
		handler = new Handler(this);

		Global.msgdetail(aq, msgid, new OnResultReturnListener() {

			@Override
			public void onFault(int resultcode) {
			}

			@Override
			public void onError(MAppException e) {

			}

			@Override
			public void onComplete(JSONObject json) {
				try {
					String data = json.getString("data");
					// Assigned before the message is posted, so handleMessage finds it set.
					obj = JsonUtils.parse2Obj(data, MsgBean.class);

					handler.sendEmptyMessage(1);
				} catch (JSONException e) {
					// A parse failure posts nothing, so the views are never filled.
					e.printStackTrace();
				}

			}
		});
	}

	@Override
	public boolean handleMessage(Message arg0) {
		if (arg0.what == 1) {
			aq.find(R.id.tv1).text(obj.getTitle());
			aq.find(R.id.tv2).text(obj.getMsgdate());
			// Turns literal escape pairs in the content into real control characters, e.g. the
			// text a\nb (a backslash then n) becomes "a", a line break, "b"; likewise for \r, \t,
			// \b and \f.
			aq.find(R.id.tv3).text(obj.getContent().replace("\\n", "\n").replace("\\r", "\r")
					.replace("\\t", "\t").replace("\\b", "\b").replace("\\f", "\f"));
		}
		return false;
	}
}
