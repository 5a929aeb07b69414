/*
 * Shows the balance and a list of balance entries. onCreate calls mymoney, whose callback parses
 * the reply with Gson, shows the balance, swaps in the reply's entry list and posts message 1.
 * handleMessage then sets the total and attaches BalanceAdapter to lv1. The two header rows rel_1
 * and rel_2 act as tabs: each highlights its own label and shows one of lv or lv1 while hiding the
 * other. No adapter is set on lv here.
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

/**
 * @说明 提现明细页面
 */
public class WithdrawalsDetailsActivity extends BaseActivity  implements Handler.Callback{
    private ListView lv,lv1;
    private BalanceAdapter baAdapter;
    private BalanceBean bean;  
    private Handler handler;  
    /**
     * Starts empty and is replaced wholesale by the reply's list, so until then the adapter would
     * report zero rows.
     */
    private ArrayList<BalanceBean.Balancearray> BalanceBeanlist = new ArrayList<BalanceBean.Balancearray>();  
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_withdrawals_details);
		
		 // The Handler binds to the looper of the thread running onCreate, the main thread, so
		 // handleMessage can update views.
		 handler = new Handler(this); 
		initTitlebar();
		updateui();
		 
	}
	
	private void updateui() {
		lv = (ListView) findViewById(R.id.lv);
	    lv1 = (ListView) findViewById(R.id.lv1);
	    
		 View view = LayoutInflater.from(this).inflate(R.layout.foodview_balance, null);
		 // The footer is added before any adapter is set, which older Android versions require for
		 // addFooterView.
		 lv1.addFooterView(view);
		 
		mymoney();
		aq.find(R.id.rel_1).clicked(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				aq.find(R.id.txt11).textColor(Color.parseColor("#40C39B"));
				aq.find(R.id.txt111).visible();
				aq.find(R.id.txt22).textColor(Color.parseColor("#000000"));
				aq.find(R.id.txt222).gone();
				aq.find(R.id.lv).visible();
				aq.find(R.id.lv1).gone();
			}
		});
		
		aq.find(R.id.rel_2).clicked(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				aq.find(R.id.txt22).textColor(Color.parseColor("#40C39B"));
				aq.find(R.id.txt222).visible();
				aq.find(R.id.txt11).textColor(Color.parseColor("#000000"));
				aq.find(R.id.txt111).gone();
				aq.find(R.id.lv1).visible();
				aq.find(R.id.lv).gone();
			}
		});
	}
 
	private void initTitlebar() {
		aq.find(R.id.titlebar_title).text("我的余额");
		//返回
		ImageTextView itv1 = (ImageTextView) findViewById(R.id.itv_1);
		itv1.setImageResource(R.drawable.fanhui);
		itv1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}
	
	private void mymoney() {
		Global.mymoney(aq, new OnResultReturnListener() {

			@Override
			public void onFault(int resultcode) {
				
			}
			
			@Override
			public void onError(MAppException me) {
				
			}
			
			@Override
			public void onComplete(JSONObject result) {
				Gson gson = new Gson();
				bean=gson.fromJson(result+"", BalanceBean.class);
				aq.find(R.id.txt_price).text(bean.data.balanceamt+"元");
				BalanceBeanlist=(ArrayList<BalanceBean.Balancearray>) bean.data.balancearray;
				// The list field is replaced before this message is posted, so the adapter built
				// in handleMessage reads the new entries.
				handler.sendEmptyMessage(1);
			}
		});	
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			aq.find(R.id.txt_66).text("合计 : "+bean.data.balancesum);
			baAdapter=new BalanceAdapter();
			lv1.setAdapter(baAdapter);
			break;
		}
		// Returning false lets the Handler's own handleMessage run as well.
		return false;
	}
	
	private class BalanceAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return BalanceBeanlist.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// Inflates a fresh row on every call and ignores the recycled convertView.
			convertView = LayoutInflater.from(
					WithdrawalsDetailsActivity.this).inflate(
							R.layout.item_balance, null);
			TextView txt1 = (TextView) convertView.findViewById(R.id.txt1);
			TextView txt2 = (TextView) convertView
					.findViewById(R.id.txt2);
			TextView txt3 = (TextView) convertView
					.findViewById(R.id.txt3);
			// Amounts are drawn in red. The date shows only the first ten characters of
			// createdate, and the amount is the acramt text as received.
			txt3.setTextColor(Color.parseColor("#ff0000"));
			// 时间
			txt1.setText(BalanceBeanlist.get(position).createdate
					.substring(0,10));
			// 金额
			txt3.setText(BalanceBeanlist.get(position).acramt);
			// 类型
			if (BalanceBeanlist.get(position).doctype.equals("0001")) {
				// doctype "0001" shows 结算 and "0003" shows 退款; any other value leaves txt2 with
				// the layout's own text.
				txt2.setText("结算");
			} else if (BalanceBeanlist.get(position).doctype.equals("0003")){
				txt2.setText("退款");
			}
			

			return convertView;
		}
		
	}
	 
}
