package com.lordenia.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RatingBar;

import com.lordenia.hhth_user.FeedbackActivity;
import com.lordenia.hhth_zj.ComentActivity;
import com.lordenia.hhth_zj.EditProfileActivity;
import com.lordenia.hhth_zj.Presentation_recordActivity;
import com.lordenia.hhth_zj.R;
import com.lordenia.hhth_zj.Service_recordActivity;
import com.lordenia.hhth_zj.WithdrawalsActivity;
import com.lordenia.hhth_zj.WithdrawalsDetailsActivity;
import com.lordenia.lm.Global;
import com.lordenia.model.Bean;
import com.lordenia.model.SearchnewsBean;
import com.lordenia.ui.AutoScrollTextView;
import com.prilabex.BaseFragment;
import com.prilabex.JsonUtils;
import com.prilabex.MAppException;
import com.prilabex.OnResultReturnListener;
import com.prilabex.SharedPreferencesUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home screen: header work figures, a scrolling notice line, the online/offline toggle and links
 * to the record, withdrawal, feedback, profile and comment screens.
 */
public class Fragment1 extends BaseFragment implements Handler.Callback {

	private AutoScrollTextView autoTextView;
	private RatingBar ratingbar;

	/**
	 * newlist is replaced on each notice load, and list holds one title per notice for the
	 * scrolling text.
	 */
	private ArrayList<SearchnewsBean>newlist=new ArrayList<SearchnewsBean>();
	private ArrayList<String>list=new ArrayList<String>();

	
	@Override
	public void refreshUI(Intent intent) {
	}

	@Override
	public String setParentTitle() {
		return null;
	}

	@Override
	protected void initViews(View containerView) {
		ratingbar = (RatingBar) containerView.findViewById(R.id.ratingbar);

		autoTextView=(AutoScrollTextView) containerView.findViewById(R.id.text_switcher);


		expert_infocount();


		searchnews();


		aq.find(R.id.txt2).clicked(new View.OnClickListener() {
			@Override
			public void onClick(View v) {


			}
		});


		aq.find(R.id.rel_2).clicked(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				goTo(Service_recordActivity.class);

			}
		});

		aq.find(R.id.rel_5).clicked(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				goTo(WithdrawalsActivity.class);

			}
		});


		aq.find(R.id.rel_6).clicked(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				goTo(Presentation_recordActivity.class);

			}
		});

		aq.find(R.id.rel_4).clicked(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				goTo(WithdrawalsDetailsActivity.class);

			}
		});


		aq.find(R.id.rel_7).clicked(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				goTo(FeedbackActivity.class);


			}
		});

		aq.find(R.id.rel_8).clicked(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				goTo(EditProfileActivity.class);

			}
		});

		aq.find(R.id.rel_3).clicked(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				goTo(ComentActivity.class);

			}
		});

		// toggles the online state
		aq.find(R.id.rel_1).clicked(new View.OnClickListener() {

			@Override
			public void onClick(View view) {


				// Only "Y" and "N" are acted on. Any other stored state makes the click do
				// nothing. The stored state changes only after the server call completes.
				if (SharedPreferencesUtils.readState(getContext()).equals("Y")) {

					changeonline("N");

				}

				if (SharedPreferencesUtils.readState(getContext()).equals("N")) {
					changeonline("Y");

				}

			}
		});
	}

	@Override
	public void onResume() {


		// The label follows the stored state. A value other than "Y" or "N" leaves the label as it
		// is.
		if(SharedPreferencesUtils.readState(getContext()).equals("Y")) {

			aq.find(R.id.txt1).text("下线休息");
		}

		if(SharedPreferencesUtils.readState(getContext()).equals("N")) {
			aq.find(R.id.txt1).text("上线接单");
		}


		// Header figures are fetched again on every resume, as well as once in initViews.
		expert_infocount();
		super.onResume();
	}

	@Override
	protected int getContainerView() {
		return R.layout.frag1;
	}

	@Override
	public boolean handleMessage(Message msg) {
		// No message codes are handled. Returning false lets the Handler's own handleMessage run
		// as well.
		switch (msg.what) {
			default:
				break;
		}
		return false;
	}


	/**
	 * 修改用户在线状态
	 */
	private void changeonline(final String expertonline) {

		// The preference and label change only in onComplete. A fault or error leaves both as they
		// were, with no message to the user.
		Global.changeonline(true, aq, expertonline, new OnResultReturnListener() {
			@Override
			public void onFault(int resultcode) {

			}

			@Override
			public void onError(MAppException ex) {

			}

			@Override
			public void onComplete(JSONObject t) {
				if(expertonline.equals("Y")) {

					showToast("你已成功上线");
					aq.find(R.id.txt1).text("下线休息");
					SharedPreferencesUtils.keepState(getContext(), "Y");
				}

				if(expertonline.equals("N")){
					showToast("你已成功下线");
					SharedPreferencesUtils.keepState(getContext(), "N");

					aq.find(R.id.txt1).text("上线接单");
				}

			}

		});


	}



	//统计页头工作信息
	private void expert_infocount() {

		Global.expert_infocount(aq, new OnResultReturnListener() {
			@Override
			public void onFault(int arg0) {
			}
			@Override
			public void onError(MAppException ex) {
			}
			@Override
			public void onComplete(JSONObject t) {
				try {
					// A missing "data" key throws JSONException and leaves the header figures
					// unchanged.
					String data = t.getString("data");
					Bean bean = JsonUtils.parse2Obj(data,Bean.class);
					aq.find(R.id.txt_name).text(Global.getUserInstance().getMemname());
					aq.find(R.id.txt2).text(bean.getFeemonth());
					aq.find(R.id.txt3).text(bean.getTimestoday());
					aq.find(R.id.txt4).text(bean.getFeetoday());
					// The star count arrives as a string and is parsed to a float, e.g. "4.5"
					// gives 4.5f.
					ratingbar.setRating(Float.valueOf(bean.getStarnumtoday()));
					ratingbar.setClickable(false);

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});

	}
	//获得平台公告
	private void searchnews(){
		Global.searchnews(aq, "E", new OnResultReturnListener() {

			@Override
			public void onFault(int resultcode) {

			}

			@Override
			public void onError(MAppException ex) {

			}

			@Override
			public void onComplete(JSONObject t) {
				// Both lists are cleared first so titles do not pile up across reloads.
				newlist.clear();
				list.clear();
				try {
					String data = t.getString("data");
					newlist = JsonUtils.SearchnewsBean(data);
					for (int i = 0; i < newlist.size(); i++) {

						// Titles keep the server's order, one per notice, so an empty notice list
						// gives an empty scroll list.
						list.add(newlist.get(i).getTitle());

					}

					/**
					 * 设置文字轮播资源
					 * */
					autoTextView.setTextList(list);
					/**
					 * 开始轮播
					 */
					autoTextView.startAutoScroll();

				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		});

	}




}
