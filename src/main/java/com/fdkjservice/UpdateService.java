/*
 * Downloads an update package on a background thread, then hands the saved file to the package
 * installer. onStartCommand reads the address, and the worker thread streams the download into a
 * file. A Handler on the main looper then starts the install activity. The service stops itself
 * either after a failed download or after starting the install.
 */
package com.fdkjservice;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.prilabex.SharedPreferencesUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the new version from the address SharedPreferencesUtils.keepAPPPATH kept, opens it
 * with the installer and stops itself.
 */
public class UpdateService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Read before the thread starts, so the worker uses the address as it stood when the
		// service started.
		final String path = SharedPreferencesUtils.readAPPPATH(this);
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The file name is fixed, so each run overwrites the last download.
				final File file = new File(getExternalFilesDir(null), "update.apk");
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(path).openConnection();
					InputStream in = conn.getInputStream();
					OutputStream out = new FileOutputStream(file);
					byte[] buf = new byte[8192];
					int n;
					while ((n = in.read(buf)) != -1) {
						out.write(buf, 0, n);
					}
					out.close();
					in.close();
					conn.disconnect();
				} catch (Exception e) {
					e.printStackTrace();
					stopSelf();
					return;
				}
				// The installer is opened from the main thread.
				handler.post(new Runnable() {
					@Override
					public void run() {
						Intent i = new Intent(Intent.ACTION_VIEW);
						i.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
						i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(i);
						stopSelf();
					}
				});
			}
		}).start();
		// The service is not restarted if its process is killed mid-download.
		return START_NOT_STICKY;
	}
}
