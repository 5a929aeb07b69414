package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for afinal's FinalHttp (afinal isn't served here): a real form POST on a background
 * thread, whose answer's text reaches callback.onSuccess on the main thread. A failed request is
 * only printed (the app's callers handle no failure).
 */
public class FinalHttp {

	public <T> void post(final String url, final AjaxParams params, final AjaxCallBack<T> callback) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setRequestMethod("POST");
					conn.setDoOutput(true);
					conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
					OutputStream out = conn.getOutputStream();
					out.write(params.encode().getBytes("UTF-8"));
					out.close();
					// A non-2xx answer makes getInputStream throw, so the callback hears nothing;
					// afinal reports such answers through onFailure.
					InputStream in = conn.getInputStream();
					ByteArrayOutputStream body = new ByteArrayOutputStream();
					byte[] buf = new byte[4096];
					for (int n; (n = in.read(buf)) != -1; ) {
						body.write(buf, 0, n);
					}
					in.close();
					conn.disconnect();
					final String text = body.toString("UTF-8");
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@SuppressWarnings("unchecked")
						@Override
						public void run() {
							callback.onSuccess((T) text);
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
}
