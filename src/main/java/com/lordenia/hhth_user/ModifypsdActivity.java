/*
 * Runs the password-change screen for the logged-in user. The phone field is filled from the user.
 * txt1 asks the server for a verification code and then counts down 60 seconds. Two switches show
 * or hide the new and confirm password fields. ok checks the input and sends the change. When it
 * succeeds, the user is logged out and LoginActivity opens. The countdown thread, the counter i
 * and mHandler form the shared state between the background thread and the UI thread.
 */
package com.lordenia.hhth_user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.lordenia.hhth_zj.R;
import com.lordenia.lm.Global;
import com.lordenia.ui.ImageTextView;
import com.lordenia.ui.SwitchButton;
import com.prilabex.BaseActivity;
import com.prilabex.MAppException;
import com.prilabex.OnResultReturnListener;

import org.json.JSONObject;

public class ModifypsdActivity extends BaseActivity {

	/**
	 * switch1 controls ed3 and switch2 controls ed4.
	 */
	private SwitchButton switch1;
	private SwitchButton switch2;
	private EditText ed3;
	private EditText ed4;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modifypsd);
		inittitlebar();
		initview();
	}
	private void initview() {
		switch1 = (SwitchButton)findViewById(R.id.switch1);
		switch2 = (SwitchButton)findViewById(R.id.switch2);
		ed3 = (EditText)findViewById(R.id.ed3);
		ed4 = (EditText)findViewById(R.id.ed4);
		switch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					// The visible-password variation shows the characters, and the TEXT class is
					// needed alongside either variation flag.
					ed3.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
				}else {
					ed3.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
				}
				
			}
		});
		switch2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					ed4.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
				}else {
					ed4.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
				}
				
			}
		});
		// Dereferences the logged-in user, so a user must be set before this screen opens.
		aq.find(R.id.ed1).text(Global.getUserInstance().getMobilephone());
		aq.find(R.id.txt1).clicked(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Only the length is checked, so "1380013800" (10 characters) gets the "enter
					// a correct number" toast and any 11 characters pass.
					if (aq.find(R.id.ed1).getText().toString().equals("")) {
						showToast("请输入手机号");
					}else if (aq.find(R.id.ed1).getText().toString().length()!=11) {
						showToast("请输入正确手机号");
					}else {
						checkmobile();
					}
				}
			});
		aq.find(R.id.ok).clicked(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The checks run in order and the first failure shows a toast and stops. An empty
				// phone fails here, since length 0 is not 11.
				if (aq.find(R.id.ed1).getText().toString().length()!=11) {
					showToast("请填写正确手机号");
				}else if (aq.find(R.id.ed2).getText().toString().equals("")) {
					showToast("请填写验证码");
				}else if (aq.find(R.id.ed3).getText().toString().equals("")) {
					showToast("请填写新密码");
				}else if (aq.find(R.id.ed4).getText().toString().equals("")) {
					showToast("请填写新密码");
				}else if (!aq.find(R.id.ed3).getText().toString().equals(aq.find(R.id.ed4).getText().toString())) {
					showToast("新密码与确认密码不一致");
				}else {
					changepassword();
				}
			}
		});
	}
	private void checkmobile(){
		// Sends the phone with the tag "changepassword", while registration sends "regist".
		Global.checkmobile(aq, aq.find(R.id.ed1).getText().toString(),
				"changepassword", new OnResultReturnListener() {

					@Override
					public void onFault(int resultcode) {
						
					}

					@Override
					public void onError(MAppException ex) {
						
					}

					@Override
					public void onComplete(JSONObject response) {
						// Faults and errors are ignored, so no toast and no countdown follow a
						// failed request.
						showToast("验证码已经发送到您的手机上,请注意查收");
						// The countdown starts only after the server confirms the code was sent.
						// A countdown already running goes on; a second one would share its counter.
						if (cut == null || !cut.isAlive()) (cut = new Thread(new ClassCut())).start();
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
		titlebar_title.setText("修改密码");
		
	}

	private void changepassword() {
		// Arguments in order: new password (ed3), confirmation (ed4), phone (ed1) and code (ed2).
		Global.changepassword(aq, aq.find(R.id.ed3).getText().toString(), aq
				.find(R.id.ed4).getText().toString(), aq.find(R.id.ed1)
				.getText().toString(),
				aq.find(R.id.ed2).getText().toString(),
				new OnResultReturnListener() {

					@Override
					public void onFault(int resultcode) {

					}

					@Override
					public void onError(MAppException ex) {
						
					}

					@Override
					public void onComplete(JSONObject response) {
						showToast("修改密码成功");
						// Logs out before opening login, and finish removes this screen from the
						// back stack.
						Global.logout();
						Intent i = new Intent(ModifypsdActivity.this,
								LoginActivity.class);
						startActivity(i);
						finish();
					}
				});
	}
	
	 /**
	  * Created with the activity on the main thread, so the posted runnables update views on the
	  * UI thread.
	  */
	 private Handler mHandler = new Handler();
	 /**
	  * Seconds left in the countdown. The worker thread decrements it, the posted runnables read
	  * it, and it goes back to 60 when a run ends.
	  */
	 private int i = 60;
	 /** The countdown running, if any. */
	 private Thread cut;

		/**
		 * Each pass decrements i, posts it to txt1, then sleeps one second. Starting from 60, txt1
		 * shows 59 down to 0, then "重新获取".
		 */
		class ClassCut implements Runnable {  
		        public void run() { 
		            // Leaving the screen stops the loop early, but the final text and the reset of
		            // i still happen.
		            while (i > 0 && !isFinishing()) {  
		                i--;  
		                mHandler.post(new Runnable() {  
		                    public void run() {  
		                        aq.find(R.id.txt1).text(i+"");
		                    }  
		                });  
		                try {  
		                    Thread.sleep(1000);  
		                } catch (InterruptedException e) {  
		                    // An interrupt is only logged, and the loop keeps counting.
		                    e.printStackTrace();  
		                }  
		            }  
		            mHandler.post(new Runnable() {  
		                public void run() {  
		                	aq.find(R.id.txt1).text("重新获取");
		                }  
		            });  
		            i = 60; 
		          
		        }  
		}
}
