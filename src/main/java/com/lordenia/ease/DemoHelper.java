/*
 * A lazily created singleton guarded by the class lock; init forwards the context to EMClient's
 * own shared instance.
 */
package com.lordenia.ease;

import android.content.Context;

import com.hyphenate.chat.EMClient;

/**
 * Prepares the chat client; Global calls init once when the app starts.
 */
public class DemoHelper {

	private static DemoHelper instance;

	public static synchronized DemoHelper getInstance() {
		if (instance == null) {
			instance = new DemoHelper();
		}
		return instance;
	}

	public void init(Context context) {
		EMClient.getInstance().init(context);
	}
}
