/*
 * Sends AQuery requests to paths relative to a base URL kept by SharedPreferencesUtils. It can
 * show a LoadingDialog first and pass it to the callback, which dismisses it when the response
 * arrives. ajax0 also adds the signed-in user's guid and memid. One dialog field serves all calls
 * on an instance.
 */
package com.prilabex;

import android.content.Context;
import android.util.Log;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.lordenia.hhth_zj.R;
import com.lordenia.lm.Global;
import com.lordenia.ui.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 封装AQuery请求
 */
public class MAQuery<K> {
	private LoadingDialog ld;
	
	@SuppressWarnings("rawtypes")
	public void ajax(boolean isNeedLoading, AQuery aq, String url, Map<String, Object> params, Class<K> clazz,
			AjaxCallback<K> callback) {
		// With loading requested, callback must be an MAjaxCallback or this cast throws
		// ClassCastException.
		if (isNeedLoading) {
			showLoadingDialog(aq.getContext());
			((MAjaxCallback) callback).setLd(ld);
		}

		Log.d("framework", params.toString());

		// If no base URL has been saved, readURL returns an empty string and url is sent as given.
		aq.ajax(SharedPreferencesUtils.readURL(aq.getContext())+url, params, clazz, callback);
	}
	
	@SuppressWarnings("rawtypes")
	public void ajax0(boolean isNeedLoading, AQuery aq, String url, Map<String, Object> params, Class<K> clazz,
			AjaxCallback<K> callback) {
		if (isNeedLoading) {
			showLoadingDialog(aq.getContext());
			((MAjaxCallback) callback).setLd(ld);
		}
		if (Global.getUserInstance()!=null) {
			// These puts change the caller's map and overwrite any guid or memid it already held.
			params.put("guid", Global.getUserInstance().getGuid());
			params.put("memid", Global.getUserInstance().getMemid());
		}
		Log.d("framework", params.toString());
		Log.d("URL", url);
		aq.ajax(SharedPreferencesUtils.readURL(aq.getContext())+url, params, clazz, callback);
	}

	protected void showLoadingDialog(Context context) {
		// Closes the previous dialog first so two never stack up.
		if (ld != null) {
			ld.dismiss();
		}
		ld = new LoadingDialog(context, R.style.loading_dialog);
		// Any exception from show is ignored, so the request is still sent when the dialog cannot
		// appear.
		try {
			ld.show();
		} catch (Exception e) {

		}
	}

	protected void dismissLoadingDialog() {
		if (ld != null && ld.isShowing()) {
			ld.dismiss();
		}
	}
	
	public void ajax(boolean isNeedLoading, AQuery aq, String url, HashMap<String, Object> params,
			Class<String> clazz, MAjaxCallback2 callback) {
		if (isNeedLoading) {
			showLoadingDialog(aq.getContext());
			callback.setLd(ld);
		}

		Log.d("framework", params.toString());

		aq.ajax(SharedPreferencesUtils.readURL(aq.getContext())+url, params, String.class, callback);
	}

	public void ajax00(boolean isNeedLoading, AQuery aq, String url, HashMap<String, Object> params,
			Class<String> clazz, MAjaxCallback2 callback) {
		if (isNeedLoading) {
			showLoadingDialog(aq.getContext());
			callback.setLd(ld);
		}
		// Unlike ajax0, adds no user fields to params.
		System.out.println("我的传输数据"+params.toString());
		aq.ajax(SharedPreferencesUtils.readURL(aq.getContext())+url, params, String.class, callback);
	}
	

}
