package net.tsz.afinal.http;

/**
 * Stand-in for afinal's AjaxCallBack (afinal isn't served here): FinalHttp hands it the answer's
 * text on the main thread.
 */
public abstract class AjaxCallBack<T> {

	public void onSuccess(T t) {
	}
}
