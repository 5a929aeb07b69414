/*
 * Collects a withdrawal request: the payee's name, a payout channel (bank, WeChat or Alipay) with
 * its name and account, and an amount. It then asks for a password and submits everything through
 * Global.fetchcashdeal. On start it requests the saved cash info, fills the bank fields and all
 * six channel strings from the reply, and locks the name field when the reply carries a name. The
 * radio group sets tag, which the two text watchers read to decide which channel's string takes
 * the typed text and which are blanked. The confirm button checks the four fields in order, then
 * opens the password dialog, whose yes handler sends the request.
 */
package com.lordenia.hhth_zj;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lordenia.lm.Global;
import com.lordenia.model.BalanceBean;
import com.lordenia.ui.ImageTextView;
import com.lordenia.utils.MDialogListener;
import com.lordenia.utils.PassWordDialog;
import com.prilabex.BaseActivity;
import com.prilabex.MAppException;
import com.prilabex.OnResultReturnListener;
import com.google.gson.Gson;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * @说明 我要提现页面
 */
public class WithdrawalsActivity extends BaseActivity{
	private RadioGroup radiogroup;
	private RadioButton radio1,radio2,radio3;
	/**
	 * Channel selector: 1 bank, 2 WeChat, 3 Alipay. It starts at 1 to match the bank values that
	 * the cash-info reply puts into ed2 and ed3. The watchers and the empty-field toasts branch on
	 * it.
	 */
	private int tag=1;
	private EditText ed1,ed2,ed3,ed4;
	/**
	 * Name and account pairs per channel, all six passed to fetchcashdeal. Once ed2 changes, its
	 * watcher keeps only the current channel's name and sets the other two names to empty; ed3
	 * does the same for the accounts.
	 */
	private String yinhao,yinname,weixinhao,weixinname,zhifubaohao,zhifubaoname;
	private String price,balanceamt;
	/**
	 * Set only by the cash-info callback. The radio listener reads it to refill the fields, and
	 * leaves them as typed while it is null (the request has not answered, or failed).
	 */
	private BalanceBean bean;
	private PassWordDialog dialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_withdrawals);
		inittitlebar(); 
		
		price=getIntent().getStringExtra("price");
		
		initview();
	}

	
	private void initview() {

		// The reply's callback writes to ed1, ed2 and ed3, which are assigned just below.
		fetchcashinfo();
		
		ed3=(EditText) findViewById(R.id.ed3);//账号
		ed1=(EditText) findViewById(R.id.ed1);//姓名
		ed2=(EditText) findViewById(R.id.ed2);//银行名称
		ed4=(EditText) findViewById(R.id.ed4);//提现金额
		// Allows digits and one decimal point only, so the amount can hold cents.
		ed4.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);	
		aq.find(R.id.txt_all).clicked(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Copies the balance from the cash-info reply into the amount field; balanceamt
				// stays null until that reply has arrived.
				aq.find(R.id.ed4).text(balanceamt);
			}
		});
		
		radiogroup=(RadioGroup) findViewById(R.id.radiogroup);
		radio1=(RadioButton) findViewById(R.id.radio1);
		radio2=(RadioButton) findViewById(R.id.radio2);
		radio3=(RadioButton) findViewById(R.id.radio3);
		radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if(checkedId==radio1.getId()){
					tag=1;
					aq.find(R.id.txt_name).text("银行名称:");
					aq.find(R.id.txt_zhang).text("银行账号:");
					ed2.setHint("请输入您的银行名称");
					ed3.setHint("请输入您的银行账号");
					// The setText calls below fire the watchers after tag has already changed.
					// This way the stored strings for the new channel take the saved values and
					// the other channels' strings are blanked.
					if (bean == null) return;
					ed2.setText(bean.data.bankname);
					ed3.setText(bean.data.bankcard);
				}else if(checkedId==radio2.getId()){
					tag=2;
					aq.find(R.id.txt_name).text("微信名称:");
					aq.find(R.id.txt_zhang).text("微信账号:");
					ed2.setHint("请输入您的微信名称");
					ed3.setHint("请输入您的微信账号");
					if (bean == null) return;
					ed2.setText(bean.data.wxnickname);
					ed3.setText(bean.data.wxaccount);
				}else if(checkedId==radio3.getId()){
					tag=3;
					aq.find(R.id.txt_name).text("支付宝名称:");
					aq.find(R.id.txt_zhang).text("支付宝账号:");
					ed2.setHint("请输入您的支付宝名称");
					ed3.setHint("请输入您的支付宝账号");
					if (bean == null) return;
					ed2.setText(bean.data.alinickname);
					ed3.setText(bean.data.aliaccount);
				}
				
			}
		});
		
		ed2.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				if(tag==1){
					yinname=s.toString();
					weixinname="";
					zhifubaoname="";
				}else if(tag==2){
					yinname="";
					weixinname=s.toString();
					zhifubaoname="";
				}else if(tag==3){
					yinname="";
					weixinname="";
					zhifubaoname=s.toString();
				}
			}
		});
		
		ed3.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				if(tag==1){
					yinhao=s.toString();
					weixinhao="";
					zhifubaohao="";
				}else if(tag==2){
					yinhao="";
					weixinhao=s.toString();
					zhifubaohao="";
				}else if(tag==3){
					yinhao="";
					weixinhao="";
					zhifubaohao=s.toString();
				}
			}
		});
		
		aq.find(R.id.ok).clicked(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Checks name, channel name, account and amount in that order. The first empty one
				// shows its channel-specific toast and nothing is sent; only emptiness is tested.
				if(aq.find(R.id.ed1).getText().toString().equals("")){
					showToast("请输入您的姓名");
				}else if(aq.find(R.id.ed2).getText().toString().equals("")){
					if(tag==1){
						showToast("请输入您的银行名称");
					}else if(tag==2){
						showToast("请输入您的微信名称");
					}else if(tag==3){
						showToast("请输入您的支付宝名称");
					}
				}else if(aq.find(R.id.ed3).getText().toString().equals("")){
					if(tag==1){
						showToast("请输入您的银行账号");
					}else if(tag==2){
						showToast("请输入您的微信账号");
					}else if(tag==3){
						showToast("请输入您的支付宝账号");
					}
				}else if(aq.find(R.id.ed4).getText().toString().equals("")){
					showToast("请输入您的提现金额");
				}else{
					dialog = new PassWordDialog(WithdrawalsActivity.this, "", "取消", "确定", new MDialogListener() {
					
						@Override
						public void onYes() {
							// An empty password only shows a toast and leaves the dialog open for
							// another try.
							String text = PassWordDialog.getPassword();
							if (text.equals("")) {
								showToast("请输入您的密码");
							} else {
								dialog.dismiss();
								fetchcashdeal(text);
							}
						}
						
						@Override
						public void onNO() {
						}
					});
					dialog.show();
					// Waits 200 ms so the dialog is on screen before the keyboard is shown. The
					// task cancels its own timer after its single run so the timer thread ends.
					final Timer timer = new Timer();
					timer.schedule(new TimerTask() {
						
						@Override
						public void run() {
							//延迟弹出输入法
							dialog.showKeyboard();
							timer.cancel();
						}
					}, 200);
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
		titlebar_title.setText("我要提现");
	}
	
	
	private void fetchcashdeal(String password){
		// Amount and name are read from the fields at send time, while the channel strings come
		// from the watchers or the cash-info reply.
		Global.fetchcashdeal(aq, password, aq.find(R.id.ed4).getText().toString(), aq.find(R.id.ed1).getText().toString(), yinname, yinhao, weixinname, weixinhao, zhifubaoname, zhifubaohao, new OnResultReturnListener() {

			@Override
			public void onFault(int resultcode) {
				
			}
			
			@Override
			public void onError(MAppException me) {
				
			}
			
			@Override
			public void onComplete(JSONObject result) {
				// Only success closes the page; onFault and onError are empty, so a failure leaves
				// the page open with no message.
				showToast("提现成功");
				finish();
			}
		});	
	}
	
	private void fetchcashinfo(){
		Global.fetchcashinfo(aq,  new OnResultReturnListener() {

			@Override
			public void onFault(int resultcode) {
				
			}
			
			@Override
			public void onError(MAppException me) {
				
			}
			
			@Override
			public void onComplete(JSONObject result) {
				
				Gson gson = new Gson();
				// Concatenating with an empty string turns the JSONObject into its JSON text for
				// Gson. bean becomes non-null from here on, which enables the refill in the radio
				// listener.
				bean=gson.fromJson(result+"", BalanceBean.class);
				// These setText calls trigger the watchers under the current tag, which blank the
				// other channels' strings. The assignments that follow then restore all six
				// strings from the reply, so this order matters.
				ed2.setText(bean.data.bankname);
				ed3.setText(bean.data.bankcard);
				yinname=bean.data.bankname;
				yinhao=bean.data.bankcard;
				weixinhao=bean.data.wxaccount;
				weixinname=bean.data.wxnickname;
				zhifubaohao=bean.data.aliaccount;
				zhifubaoname=bean.data.alinickname;
				balanceamt=bean.data.balanceamt;
				
				//商户姓名
				if(bean.data.account.length()!=0){
					ed1.setText(bean.data.account);
					ed1.setFocusable(false);//不能获取焦点
					ed1.setFocusableInTouchMode(false);
				}
			}
		});	
	}
	
}
