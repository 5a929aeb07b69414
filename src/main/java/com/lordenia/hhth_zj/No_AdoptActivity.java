/*
 * Screen shown when a review was refused: it shows the refusal text from the "context" extra and,
 * on the OK button, resubmits the application through Global.loginreapply with the "memid" and
 * "guid" extras. A successful response is parsed into a User, whose expert remark is passed to
 * To_examineActivity before this screen closes.
 */
package com.lordenia.hhth_zj;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lordenia.lm.Global;
import com.lordenia.model.User;
import com.lordenia.ui.ImageTextView;
import com.prilabex.BaseActivity;
import com.prilabex.JsonUtils;
import com.prilabex.MAppException;
import com.prilabex.OnResultReturnListener;

import org.json.JSONException;
import org.json.JSONObject;

public class No_AdoptActivity extends BaseActivity {
	private String memid; // 用户id
	private String guid; // 申请Id
	private String context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_no__adopt);
		inittitlebar();
		initview();
	}

	private void initview() {
		context = getIntent().getStringExtra("context");
		memid = getIntent().getStringExtra("memid");
		guid = getIntent().getStringExtra("guid");
		aq.find(R.id.txt).text(context);
		aq.find(R.id.ok).clicked(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// An empty id leaves nothing to resubmit, so the tap is ignored.
				if (memid.equals("")||guid.equals("")) {
					return;
				}
				loginreapply();
			}
		});
	}

	private void inittitlebar() {
		ImageTextView itv_1 = (ImageTextView) findViewById(R.id.itv_1);
		TextView titlebar_title = (TextView) findViewById(R.id.titlebar_title);
		itv_1.setImageResource(R.drawable.fanhui);
		itv_1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		titlebar_title.setText("审核被拒");
	}

	/**
	 * 网络
	 */
	private void loginreapply() {
		Global.loginreapply(aq, memid, guid, new OnResultReturnListener() {

			// Failures are not reported; the screen stays open and the button can be tapped again.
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
					// The "data" field is bound to User only to read its expert remark for the
					// next screen.
					User user = JsonUtils.parse2Obj(data, User.class);
					goTo(To_examineActivity.class, new Intent().putExtra("context", user.getExpertremark()));
					// Closing here keeps Back from returning to the refused screen after a
					// resubmission.
					finish();
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		});
	}
}
