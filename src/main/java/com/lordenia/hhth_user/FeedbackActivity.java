/*
 * Collects a feedback text and its kind and posts them through Global.suggestion. The screen
 * closes only when the server call completes; it stays open on fault or error.
 */
package com.lordenia.hhth_user;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lordenia.hhth_zj.R;
import com.lordenia.lm.Global;
import com.lordenia.ui.ImageTextView;
import com.prilabex.BaseActivity;
import com.prilabex.MAppException;
import com.prilabex.OnResultReturnListener;

import org.json.JSONObject;

/**
 * Sends a feedback text with its kind: "1" 功能建议 (radio1), "2" 程序错误 (radio2), "3" 其他
 * (radio3).
 */
public class FeedbackActivity extends BaseActivity {

	private RadioGroup radiogroup;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		inittitlebar();
		radiogroup = (RadioGroup) findViewById(R.id.radiogroup);
		aq.find(R.id.ok).clicked(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only a fully empty text is refused; a text of spaces alone passes this check.
				if (aq.find(R.id.ed1).getText().toString().equals("")) {
					showToast("请输入反馈内容");
				} else {
					suggestion();
				}
			}
		});
	}

	/**
	 * Makes the back icon finish this screen and sets the page title in the title bar.
	 */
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
		titlebar_title.setText("意见反馈");
	}

	private void suggestion() {
		int checked = radiogroup.getCheckedRadioButtonId();
		// With no button checked, the id is -1, which falls through to "1", the same as radio1.
		String type = checked == R.id.radio2 ? "2" : checked == R.id.radio3 ? "3" : "1";
		Global.suggestion(aq, type, aq.find(R.id.ed1).getText().toString(), new OnResultReturnListener() {

			@Override
			public void onFault(int resultcode) {

			}

			@Override
			public void onError(MAppException ex) {

			}

			@Override
			public void onComplete(JSONObject response) {
				// Closing here, rather than right after sending, keeps the text on screen until
				// the send succeeds.
				showToast("提交成功,感谢您的反馈");
				finish();
			}
		});
	}
}
