package com.prilabex;

import android.os.Environment;

import java.io.File;

public class FileUtils {
	/**
	 * The app's cache folder on the external storage, created when missing.
	 */
	public static File getCaches() {
		File dir = new File(Environment.getExternalStorageDirectory(), "hhth_zj/cache");
		dir.mkdirs();
		return dir;
	}
}
