/*
 * Shows a titled list dialog whose items come from an IChooser. Tapping an item reports its
 * position and text to the listener and then closes the dialog; the OK button closes it without
 * reporting. setOptionList is read once when the list is built in onCreate and again on every tap,
 * so it must return the same items in the same order both times.
 */
package com.lordenia.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.lordenia.adapter.TelAdapter;
import com.lordenia.hhth_zj.R;

import java.util.ArrayList;
import java.util.List;

public class NiceChooser extends Dialog{
	IChooser listener=null;
	private String title;
	private NiceChooser(Context context, int theme) {
		super(context, theme);
	}
	
	/**
	 * The only public constructor. The title and listener are held until onCreate, which runs when
	 * the dialog is first shown.
	 */
	public NiceChooser(Context context,String title,IChooser listener){
		super(context, R.style.Translucent_NoTitle);
		this.listener=listener;
		this.title=title;
	}
	private NiceChooser(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_tel);
		StaticListView lv = (StaticListView) findViewById(R.id.lv);
		TextView tv= (TextView) findViewById(R.id.tv_title);
		tv.setText(title);
		Button btn=(Button) findViewById(R.id.btn_ok);
		btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				NiceChooser.this.dismiss();
			}
		});
		lv.setBackgroundColor(getContext().getResources().getColor(R.color.app_white));
		lv.setSelector(R.drawable.app_listselector4layout);
		// setOptionList must return an ArrayList, because the result is cast before it is handed
		// to the adapter.
		lv.setAdapter(new TelAdapter(getContext(), (ArrayList<String>) listener.setOptionList()));
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				if(null==listener)
					dismiss();
				else
				{
					listener.onChoosed(i, listener.setOptionList().get(i));
					dismiss();
				}
			}
		});
	}
	
	public interface IChooser{
		public List<String> setOptionList();
		public void onChoosed(int index,String selected);
	}
}
