/*
 * Shows the pending-review screen: the text from the "context" extra goes into txt1, and the back
 * icon closes the screen.
 */
package com.lordenia.hhth_zj;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lordenia.ui.ImageTextView;
import com.prilabex.BaseActivity;

public class To_examineActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_to_examine);
		inittitlebar();
		// No_AdoptActivity passes the user's expert remark under this key after a resubmission.
		aq.find(R.id.txt1).text(getIntent().getStringExtra("context"));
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
		titlebar_title.setText("正在审核中");
	}
}
