/*
 * A lazily created singleton that records, for each permission name, whether the last reported
 * result granted it.
 */
package com.lordenia.ease;

import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the permission results that the activities hand on from onRequestPermissionsResult.
 */
public class PermissionsManager {

	private static PermissionsManager instance;
	private final Map<String, Permissions> results = new HashMap<String, Permissions>();

	public static synchronized PermissionsManager getInstance() {
		if (instance == null) {
			instance = new PermissionsManager();
		}
		return instance;
	}

	public synchronized void notifyPermissionsChange(String[] permissions, int[] grantResults) {
		for (int i = 0; i < permissions.length; i++) {
			// A later report for the same permission overwrites the earlier one. grantResults must
			// be at least as long as permissions, or the loop throws.
			results.put(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED ? Permissions.GRANTED : Permissions.DENIED);
		}
	}
}
