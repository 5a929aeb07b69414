package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the JPush push SDK's JPushInterface (the SDK can't be had here: it needs its
 * vendor's servers and native libraries). Written from the app's calls only.
 * It keeps whether push is started or stopped. A push is delivered as the SDK would deliver it:
 * a broadcast of ACTION_NOTIFICATION_OPENED carrying the JSON text in EXTRA_EXTRA (in tests, the
 * test sends that broadcast).
 */
public class JPushInterface {

	public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
	public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
	public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

	private static boolean debug;
	/** Push is stopped until init starts it. */
	private static boolean stopped = true;

	public static void setDebugMode(boolean debugMode) {
		debug = debugMode;
	}

	/**
	 * init here only clears the stopped flag, while the SDK's init also registers the device with
	 * JPush's servers.
	 */
	public static void init(Context context) {
		stopped = false;
		if (debug) {
			Log.d("JPush", "push started");
		}
	}

	public static boolean isPushStopped(Context context) {
		return stopped;
	}

	public static void stopPush(Context context) {
		stopped = true;
		if (debug) {
			Log.d("JPush", "push stopped");
		}
	}
}
