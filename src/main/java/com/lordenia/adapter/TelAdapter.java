/*
 * Supplies plain TextView rows for a list of strings, building each row in code instead of
 * inflating a layout.
 */
package com.lordenia.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * One row of text per option, for NiceChooser.
 */
public class TelAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<String> list;

	public TelAdapter(Context context, ArrayList<String> list) {
		this.context = context;
		this.list = list;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is cast straight back to TextView; the cast holds because this adapter
		// only ever returns TextViews.
		TextView tv = (TextView) convertView;
		if (tv == null) {
			tv = new TextView(context);
			// 14 dp of padding: at density 3 this is 42 px on each side.
			int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
			tv.setPadding(pad, pad, pad, pad);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			tv.setTextColor(0xff333333);
		}
		tv.setText(list.get(position));
		return tv;
	}
}
