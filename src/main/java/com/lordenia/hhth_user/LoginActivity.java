/*
 * Checks the phone and password fields, sends them through Global.login and routes by the returned
 * expert state. Only an approved expert is stored as the current user, cached and remembered for
 * the next sign-in, after which this screen closes. The review and refusal screens open on top of
 * this one, so going back from them returns here.
 */
package com.lordenia.hhth_user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lordenia.hhth_zj.No_AdoptActivity;
import com.lordenia.hhth_zj.R;
import com.lordenia.hhth_zj.To_examineActivity;
import com.lordenia.lm.Global;
import com.lordenia.model.User;
import com.lordenia.ui.ImageTextView;
import com.prilabex.BaseActivity;
import com.prilabex.JsonUtils;
import com.prilabex.MAppException;
import com.prilabex.OnResultReturnListener;
import com.prilabex.SharedPreferencesUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Signs in with phone and password. An approved expert goes to MainActivity, one under review to
 * To_examineActivity and a refused one to No_AdoptActivity.
 */
public class LoginActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		inittitlebar();
		initview();
	}

	private void initview() {
		// Prefilled with the phone that keepLoginInfo kept at the last sign-in.
		aq.find(R.id.ed1).text(SharedPreferencesUtils.readUser(this));
		// The registration link opens RegistActivity without closing this screen.
		aq.find(R.id.txt1).clicked(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goTo(RegistActivity.class);
			}
		});
		aq.find(R.id.ok).clicked(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The checks run in order and stop at the first toast: empty phone, then a phone
				// not exactly 11 characters long (so "1380013800", with 10, is refused), then
				// empty password.
				if (aq.find(R.id.ed1).getText().toString().equals("")) {
					showToast("请输入手机号");
				} else if (aq.find(R.id.ed1).getText().toString().length() != 11) {
					showToast("请输入正确的手机号");
				} else if (aq.find(R.id.ed2).getText().toString().equals("")) {
					showToast("请输入密码");
				} else {
					login();
				}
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
		titlebar_title.setText("登录");
	}

	private void login() {
		final String phone = aq.find(R.id.ed1).getText().toString();
		final String password = aq.find(R.id.ed2).getText().toString();
		// Global.login hashes the password itself, as Global.regist does.
		Global.login(aq, password, phone, new OnResultReturnListener() {

			@Override
			public void onFault(int resultcode) {

			}

			@Override
			public void onError(MAppException ex) {

			}

			@Override
			public void onComplete(JSONObject json) {
				try {
					User user = JsonUtils.parse2Obj(json.getString("data"), User.class);
					// Any expertstate other than "Y", "W" or "N", null included, leaves the screen
					// as it is with nothing stored.
					if ("Y".equals(user.getExpertstate())) {
						// The cached copy is keyed by memid, which getUserInstance reads back.
						Global.setUserInstance(user);
						Global.writeCachedUserInfo(user.getMemid(), user);
						// The password is not kept: the preferences file is plain text.
						Global.keepLoginInfo(phone, "", user.getMemid());
						goTo(MainActivity.class);
						finish();
					} else if ("W".equals(user.getExpertstate())) {
						// The review screen gets the server's remark as "context".
						goTo(To_examineActivity.class, new Intent().putExtra("context", user.getExpertremark()));
					} else if ("N".equals(user.getExpertstate())) {
						// The refusal screen also gets memid and guid, because this path does not
						// store the user anywhere.
						goTo(No_AdoptActivity.class, new Intent().putExtra("context", user.getExpertremark())
								.putExtra("memid", user.getMemid()).putExtra("guid", user.getGuid()));
					}
				} catch (JSONException e) {
					// A reply without a "data" string only prints the stack trace; the user sees
					// no message.
					e.printStackTrace();
				}
			}
		});
	}
}
