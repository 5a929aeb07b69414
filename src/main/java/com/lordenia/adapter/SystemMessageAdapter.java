/*
 * Binds a list of MsgBean rows, reusing recycled row views, and passes a tap on a row's delete
 * button to the OndeleteListener with that row's index. The adapter holds the caller's list
 * itself, not a copy, so changes to that list show after notifyDataSetChanged.
 */
package com.lordenia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.lordenia.hhth_zj.R;
import com.lordenia.model.MsgBean;
import com.lordenia.ui.XSwipeListView;

import java.util.ArrayList;

/**
 * Rows of system messages for XSwipeListView: title, date, a red dot until bl_read is "Y", and a
 * delete button past the right edge that the list slides into view.
 */
public class SystemMessageAdapter extends BaseAdapter {

	public interface OndeleteListener {
		void ondetele(int position);
	}

	private ArrayList<MsgBean> list;
	private Context context;
	private OndeleteListener listener;

	public SystemMessageAdapter(AQuery aq, ArrayList<MsgBean> list, XSwipeListView lv, Context context, OndeleteListener listener) {
		this.list = list;
		this.context = context;
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so an id changes when an earlier row is removed.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A recycled row still shows its old message; every field below is set again, so nothing
		// from the previous message stays on screen.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_system_message, null);
		}
		MsgBean bean = list.get(position);
		((TextView) convertView.findViewById(R.id.msg_title)).setText(bean.getTitle());
		((TextView) convertView.findViewById(R.id.msg_date)).setText(bean.getMsgdate());
		// Any value other than exactly "Y", null included, shows the dot.
		convertView.findViewById(R.id.msg_unread).setVisibility("Y".equals(bean.getBl_read()) ? View.GONE : View.VISIBLE);
		// position here is the index in list, without the list's header row.
		convertView.findViewById(R.id.msg_delete).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A listener is required here. Each bind replaces the click handler, so the index
				// passed is always the row's current one.
				listener.ondetele(position);
			}
		});
		return convertView;
	}
}
