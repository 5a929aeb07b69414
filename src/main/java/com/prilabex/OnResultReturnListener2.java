package com.prilabex;

/**
 * As OnResultReturnListener, for requests answered through MAjaxCallback2: onComplete gets the
 * answer's text, e.g. that of an upload.
 */
public interface OnResultReturnListener2 {
	public void onComplete(String result);
	public void onError(MAppException ex);
	public void onFault(int resultcode);
}
