package com.hyphenate.chat;

import android.content.Context;

/**
 * Stand-in for the Hyphenate (easemob) chat SDK's EMClient (the SDK can't be had here: it needs
 * its vendor's servers and native libraries). Written from the app's calls only.
 * Messages are kept in memory, so each start of the app (init) begins with no conversations.
 */
public class EMClient {

	private static EMClient instance;

	private EMChatManager chatManager = new EMChatManager();
	private EMCallManager callManager = new EMCallManager();

	public static synchronized EMClient getInstance() {
		if (instance == null) {
			instance = new EMClient();
		}
		return instance;
	}

	/** Starts the client for this app: a new session with no conversations and default call options. */
	public void init(Context context) {
		chatManager = new EMChatManager();
		callManager = new EMCallManager();
	}

	public EMChatManager chatManager() {
		return chatManager;
	}

	public EMCallManager callManager() {
		return callManager;
	}
}
