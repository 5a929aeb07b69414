package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Hyphenate chat SDK's chat manager (the SDK can't be had here). Each sent
 * message is kept in the conversation of its receiver.
 */
public class EMChatManager {

	private final Map<String, List<EMMessage>> conversations = new HashMap<String, List<EMMessage>>();

	/**
	 * Sending only appends locally; the SDK sends the message to its server.
	 */
	public synchronized void sendMessage(EMMessage message) {
		getConversation(message.getTo()).add(message);
	}

	/** The messages sent to username, oldest first (an empty list when none were sent). */
	public synchronized List<EMMessage> getConversation(String username) {
		List<EMMessage> conversation = conversations.get(username);
		if (conversation == null) {
			conversation = new ArrayList<EMMessage>();
			conversations.put(username, conversation);
		}
		return conversation;
	}
}
