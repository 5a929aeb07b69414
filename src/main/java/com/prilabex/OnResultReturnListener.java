package com.prilabex;

import org.json.JSONObject;

/**
 * Answer of a request sent through MAjaxCallback: the whole JSON answer on success, an error with
 * the server's message, or the server's result code on a fault.
 */
public interface OnResultReturnListener {
	public void onComplete(JSONObject json);
	public void onError(MAppException ex);
	public void onFault(int resultcode);
}
