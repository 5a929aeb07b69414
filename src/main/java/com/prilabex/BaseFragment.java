package com.prilabex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.androidquery.AQuery;
import com.lordenia.ui.MToast;

/**
 * Page base class: inflates the layout given by getContainerView, sets aq over it (with the
 * activity as its context) and hands it to initViews.
 */
public abstract class BaseFragment extends Fragment implements BaseFragmentListener {

	protected AQuery aq;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View containerView = inflater.inflate(getContainerView(), container, false);
		aq = new AQuery(getActivity(), containerView);
		initViews(containerView);
		return containerView;
	}

	protected abstract int getContainerView();

	protected abstract void initViews(View containerView);

	public void goTo(Class<? extends Activity> des) {
		goTo(des, new Intent());
	}

	public void goTo(Class<? extends Activity> des, Intent intent) {
		intent.setClass(getActivity(), des);
		startActivity(intent);
	}

	public void showToast(String text) {
		MToast.showToast(getActivity(), text, 2000);
	}
}
