package com.lordenia.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lordenia.adapter.SystemMessageAdapter;
import com.lordenia.badger.ShortcutBadger;
import com.lordenia.hhth_zj.R;
import com.lordenia.hhth_zj.SystemMessageDetailActivity;
import com.lordenia.lm.Global;
import com.lordenia.model.MsgBean;
import com.lordenia.ui.XSwipeListView;
import com.lordenia.utils.BadgeUtil;
import com.prilabex.BaseFragment;
import com.prilabex.DateUtils;
import com.prilabex.JsonUtils;
import com.prilabex.MAppException;
import com.prilabex.OnResultReturnListener;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Message list with pull-to-refresh only, swipe delete and mark-as-read on open.
 */
public class Fragment2 extends BaseFragment implements Handler.Callback,XSwipeListView.IXListViewListener,SystemMessageAdapter.OndeleteListener {

	private XSwipeListView lv;
	private ArrayList<MsgBean>list=new ArrayList<MsgBean>();
	private SystemMessageAdapter adapter;
	private Handler handler;
	
	/**
	 * weidu is the server's unread count. yidu is derived as list size minus weidu, e.g. 10
	 * messages and 3 unread give 7 read.
	 */
	private int weidu;
	private int yidu;

	@Override
	public void refreshUI(Intent intent) {
	}

	@Override
	public String setParentTitle() {
		return null;
	}

	@Override
	protected void initViews(View containerView) {
		inittitlebar(containerView);
		initview(containerView);

	}

	@Override
	protected int getContainerView() {
		return R.layout.frag2;
	}
	private void inittitlebar(View containerView) {
		((TextView) containerView.findViewById(R.id.titlebar_title)).setText("消息");
	}
	private void initview(View v){
		lv=(XSwipeListView) v.findViewById(R.id.lv);
		// The handler must exist before msglist runs, because its onComplete posts message 1 to
		// it.
		handler = new Handler(this);
		unreadmsgnum();
		msglist(true);

		lv.setXListViewListener(this);
		lv.setPullLoadEnable(false);
		lv.setPullRefreshEnable(true);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				Intent i=new Intent();
				// Row positions are offset by one against list, so row 1 is list item 0.
				i.putExtra("id", list.get(position-1).getMsgid());
				// The item is marked read locally even when canClick is false. The server call and
				// navigation happen only when it is true.
				list.get(position-1).setBl_read("Y");
				adapter.notifyDataSetChanged();
				if(lv.canClick()) {
					msgread(list.get(position - 1).getMsgid());
					goTo(SystemMessageDetailActivity.class, i);
				}
			}
		});
		registerForContextMenu(lv);
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		// Message 1 follows every list load. It rebuilds the adapter over the newly assigned list
		// and recomputes the read count.
		case 1:
			
			yidu=list.size()-weidu;
			aq.find(R.id.txt1).text(weidu+"条未读,"+yidu+"条已读");
			adapter=new SystemMessageAdapter(aq,list,lv,getContext(),this);
			lv.setAdapter(adapter);
			lv.setRefreshTime(DateUtils.getTimeLabel(getActivity()));
			break;

		default:
			break;
		}
		return false;
	}

	@Override
	public void onRefresh() {
		msglist(false);

	}

	@Override
	public void onLoadMore() {

	}
	private void detele(final int position) {
		// position is used on list as given, with no offset.
		Global.msgdelete(aq, list.get(position).getMsgid(), new OnResultReturnListener() {
			@Override
			public void onFault(int resultcode) {

			}

			@Override
			public void onError(MAppException ex) {

			}

			@Override
			public void onComplete(JSONObject t) {
				showToast("刪除成功");
				lv.turnToNormal();
				// After a delete, both the unread count and the list are fetched again.
				unreadmsgnum();
				msglist(false);
			}
		});
	}
	@Override public void ondetele(int position) {

		detele(position);
	}
	private void msgread(String msgid){
		Global.msgread(aq, msgid, new OnResultReturnListener() {

			@Override
			public void onFault(int resultcode) {


			}

			@Override
			public void onError(MAppException ex) {

			}

			@Override
			public void onComplete(JSONObject t) {

				unreadmsgnum();
				msglist(false);

			}
		});

	}

	private void unreadmsgnum() {
		Global.unreadmsgnum(aq,new OnResultReturnListener() {
			@Override
			public void onFault(int arg0) {
			}
			@Override
			public void onError(MAppException ex) {
			}
			@Override
			public void onComplete(JSONObject t) {
				try {


					// The unread count also drives the launcher badge through two separate
					// helpers.
					weidu = t.getInt("data");
					// The list may have come first and shown the old count.
					if (adapter != null) handler.sendEmptyMessage(1);

					BadgeUtil.setBadge(getActivity(), weidu);
					boolean b = ShortcutBadger.applyCount(getContext(), weidu);
					System.out.println("我的设置信息"+weidu+b);
					Intent i = new Intent(Intent.ACTION_MAIN);
					i.addCategory(Intent.CATEGORY_HOME);
					ResolveInfo resolveInfo = getActivity().getPackageManager().resolveActivity(i, PackageManager.MATCH_DEFAULT_ONLY);
					String currentHomePackage = resolveInfo.activityInfo.packageName;

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	private void msglist(final boolean isNeedLoading){
		Global.msglist(isNeedLoading, aq, new OnResultReturnListener() {
			@Override
			public void onFault(int arg0) {
				lv.stopRefresh();
				lv.stopLoadMore();
			}

			@Override
			public void onError(MAppException ex) {
				lv.stopRefresh();
				lv.stopLoadMore();
			}

			@Override
			public void onComplete(JSONObject t) {
				try {
					String data = t.getString("data");
					list= JsonUtils.parse2MsgBeanList(data);
					// The list is swapped here, but views are only touched in handleMessage for
					// message 1.
					handler.sendEmptyMessage(1);
				}catch (JSONException e) {
					e.printStackTrace();
				}finally{
					// Refresh and load-more indicators stop on success, parse failure, fault and
					// error alike.
					lv.stopRefresh();
					lv.stopLoadMore();
				}
			}
		});

	}
	
}
