/*
 * Modal dialog that shows the daozhen layout, with only the rel_2 area wired for clicks. Tapping
 * it dismisses the dialog and then calls the listener's onYes, if a listener was given.
 */
package com.lordenia.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lordenia.hhth_zj.R;
import com.lordenia.utils.MDialogListener;

/*** 
 * 导诊Dialog，点击确认后关闭并回调监听器
 */
public class DaoZhen_Dialog extends Dialog implements View.OnClickListener {
	private RelativeLayout rel_1, rel_2;
	private String title;
	private String txt2,txt3;
	private TextView txt_2,txt_3;
	private MDialogListener listener;

	public DaoZhen_Dialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);

	}

	public DaoZhen_Dialog(Context context, int theme, MDialogListener listener) {
		super(context, theme);
		this.listener = listener;
	}

	public DaoZhen_Dialog(Context context, MDialogListener listener) {
		// This constructor turns off cancelling by the back key and by outside touches, so tapping
		// rel_2 is the only user action that closes the dialog.
		super(context, R.style.Translucent_NoTitle);
		this.listener = listener;
		setCancelable(false);
		setCanceledOnTouchOutside(false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.daozhen);
		rel_2 = (RelativeLayout) findViewById(R.id.rel_2);
		rel_2.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rel_2:
				// dismiss runs before onYes, so the callback runs after the dialog has been asked
				// to close.
				dismiss();
				// The cancelable constructor takes no listener.
				if (listener != null) listener.onYes();
				break;

		}

	}
}
