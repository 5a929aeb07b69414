package com.hyphenate.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Stand-in for the Hyphenate chat SDK's EasyUtils (the SDK can't be had here).
 */
public class EasyUtils {

	/** Whether the app's task holds one activity only (false when the task can't be told). */
	public static boolean isSingleActivity(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> tasks = am == null ? null : am.getRunningTasks(1);
		return tasks != null && !tasks.isEmpty() && tasks.get(0).numActivities == 1;
	}
}
