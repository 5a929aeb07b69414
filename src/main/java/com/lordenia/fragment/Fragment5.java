package com.lordenia.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lordenia.hhth_zj.R;
import com.prilabex.BaseFragment;

/**
 * Inflates frag5 with no view setup. Every message falls through with false, so the Handler's own
 * handling still runs.
 */
public class Fragment5 extends BaseFragment implements Handler.Callback {

	@Override
	public void refreshUI(Intent intent) {
	}

	@Override
	public String setParentTitle() {
		return null;
	}

	@Override
	protected void initViews(View containerView) {
		
	}

	@Override
	protected int getContainerView() {
		return R.layout.frag5;
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		default:
			break;
		}
		return false;
	}

	
}
