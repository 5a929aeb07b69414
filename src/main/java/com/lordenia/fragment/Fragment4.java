package com.lordenia.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.lordenia.hhth_zj.R;
import com.prilabex.BaseFragment;

/**
 * Shopping cart screen. It only sets the title bar text, and handleMessage handles no codes.
 */
public class Fragment4 extends BaseFragment implements Handler.Callback {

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
		
	}

	@Override
	protected int getContainerView() {
		return R.layout.frag4;
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		default:
			break;
		}
		return false;
	}
	private void inittitlebar(View containerView) {
		((TextView) containerView.findViewById(R.id.titlebar_title)).setText("购物车");
	}


	
}
