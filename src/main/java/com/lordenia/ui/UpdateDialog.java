/*
 * Shows a two-line prompt in which the txt3 view confirms and the image view declines. Either tap
 * closes the dialog and then calls onYes or onNO on the listener. When built with the
 * four-argument constructor, the back key and outside touch do not close it, so one of these two
 * views must be tapped.
 */
package com.lordenia.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordenia.hhth_zj.R;
import com.lordenia.utils.MDialogListener;

public class UpdateDialog extends Dialog implements View.OnClickListener{

	private String title1;
	private String title2;
	private TextView  txt1;
	private TextView  txt2;
	private TextView  txt3;
	private ImageView image;
	private MDialogListener listener;
	
	public UpdateDialog(Context context, boolean cancelable,
                        OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}
	public UpdateDialog(Context context, int theme ,MDialogListener listener){
		super(context, theme);
		this.listener = listener;
	}
	public UpdateDialog(Context context,String title1,String title2,MDialogListener listener){
		super(context, R.style.Translucent_NoTitle);
		this.listener = listener;
		this.title1 = title1;
		this.title2 = title2;
		this.setCancelable(false);
		this.setCanceledOnTouchOutside(false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// title1 and title2 go into txt1 and txt2. txt3 and image are kept in fields only so they
		// can be registered as click targets.
		setContentView(R.layout.dialog_ypdate);
		((TextView) findViewById(R.id.txt1)).setText(title1);
		((TextView) findViewById(R.id.txt2)).setText(title2);
		txt3 = (TextView) findViewById(R.id.txt3);
		image = (ImageView) findViewById(R.id.image);
		txt3.setOnClickListener(this);
		image .setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.txt3:
			dismiss();
			listener.onYes();
			break;
		case R.id.image:
			dismiss();
			listener.onNO();
			break;
		default:
			break;
		}
	}
	
	
}
