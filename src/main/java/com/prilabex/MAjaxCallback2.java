package com.prilabex;

import android.content.Intent;
import android.util.Log;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.lordenia.hhth_user.LoginActivity;
import com.lordenia.lm.Global;
import com.lordenia.ui.LoadingDialog;
import com.lordenia.ui.MToast;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * MAjaxCallback for answers fetched as text (uploads): the text is read as the same JSON answer,
 * and onComplete gets the text itself.
 */
public class MAjaxCallback2 extends AjaxCallback<String> {
	private OnResultReturnListener2 listener;
	private LoadingDialog ld;

	public MAjaxCallback2(OnResultReturnListener2 listener) {
		super();
		this.listener = listener;
	}

	public void setLd(LoadingDialog ld) {
		this.ld = ld;
	}

	@Override
	public void callback(String url, String object, AjaxStatus status) {
		if (ld != null && ld.isShowing()) {
			ld.dismiss();
		}
		if (object == null) {
			listener.onError(new MAppException("服务器响应错误,请重试."));
			return;
		}
		try {
			Log.d("framework", "url: " + url + " result: " + object);
			JSONObject reJson = new JSONObject(object);
			int result = reJson.getInt("result");
			String msg = reJson.getString("msg");
			if (result == 1) {
				listener.onComplete(object);
			} else if (result == 0 || result == -1) {
				MToast.showToast(Global.getInstance(), msg, 2000);
				listener.onError(new MAppException(msg));
			} else if (result == -2) {//登录超时
				MToast.showToast(Global.getInstance(), msg, 2000);
				relogin();
			} else if (result == 2) {
				int resultcode = reJson.getInt("resultcode");
				if (resultcode > 0) {
					listener.onComplete(object);
				} else if (resultcode == 0) {
					relogin();
				} else {
					MToast.showToast(Global.getInstance(), msg, 2000);
					listener.onFault(resultcode);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			listener.onFault(-1314);
		}
	}

	// No activity is known here, so sign-in opens from the application in a new task.
	private void relogin() {
		Global.logout();
		Intent i = new Intent(Global.getInstance(), LoginActivity.class);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Global.getInstance().startActivity(i);
	}
}
