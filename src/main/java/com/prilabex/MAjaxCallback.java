/*
 * Handles AQuery responses whose JSON body carries an integer "result" and a string "msg". Each
 * response goes to an OnResultReturnListener: onComplete on success, onError or onFault on
 * failure, or a logout followed by the login screen. It also dismisses the LoadingDialog that
 * MAQuery hands over through setLd. context must be an Activity, because the toasts cast it.
 */
package com.prilabex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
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

public class MAjaxCallback<T extends JSONObject> extends AjaxCallback<T> {
	private OnResultReturnListener listener;
	private LoadingDialog ld;
	private Context context;
	public MAjaxCallback(Context context ,OnResultReturnListener listener) {
		super();
		this.listener = listener;
		this.context=context;
	}
	public void setLd(LoadingDialog ld) {
		this.ld = ld;
	}
	
	@Override
	public void callback(String url, T object, AjaxStatus status) {
		// A null object means no parsable JSON arrived; the dialog is closed here because the
		// finally block below covers only the other branch.
		if (object == null) {
			if (ld!=null&&ld.isShowing()) {
				ld.dismiss();
			}
			listener.onError(new MAppException("服务器响应错误,请重试."));
		} else {
			try {
				Log.d("framework", "url: " + url + " result: " + object.toString());
				JSONObject reJson = object;
				int result = reJson.getInt("result");
				// Both keys are required even on success: a missing "msg" sends a good payload
				// through the catch to onFault(-1314).
				String msg = reJson.getString("msg");
				// Codes 0 and -1 toast msg and call onError, and -2 logs out without calling the
				// listener. Any code not listed here calls no listener at all.
				if (result ==1){
					listener.onComplete(object);
				}else if(result ==0){
					MToast.showToast(((Activity)context).getBaseContext(),msg, 2000);
					listener.onError(new MAppException(msg));
				}else if(result ==-1){
					MToast.showToast(((Activity)context).getBaseContext(),msg, 2000);
					listener.onError(new MAppException(msg));
				}else if(result ==-2){//登录超时
					MToast.showToast(((Activity)context).getBaseContext(),msg, 2000);
					relogin();
				}else if (result ==2){
                    // For result 2 the value of resultcode decides: 3 completes, 0 logs out
                    // without a toast, and -3 toasts msg and calls onFault(-3).
                    int resultcode=reJson.getInt("resultcode");
                    if (resultcode>0){
                        listener.onComplete(object);
                    }else if(resultcode==0){
						relogin();
					}
                    else{
                        MToast.showToast(((Activity)context).getBaseContext(), msg, 2000);
                        listener.onFault(reJson.getInt("resultcode"));
                    }
                }
				
			} catch (JSONException e) {
				e.printStackTrace();
				listener.onFault(-1314);
			}finally{
				if (ld!=null&&ld.isShowing()) {
					ld.dismiss();
				}
			}
		}

	}
	@SuppressLint("InlinedApi")
	private void relogin() {
		Global.logout();
		// The intent carries no new-task flag, so context must be an Activity for startActivity to
		// work.
		Intent i=new Intent(context, LoginActivity.class);
		context.startActivity(i);
	}
	
}
