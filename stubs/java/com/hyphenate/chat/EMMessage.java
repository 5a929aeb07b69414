package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Hyphenate chat SDK's EMMessage (the SDK can't be had here): a text message
 * holding its text, receiver and attributes.
 */
public class EMMessage {

	private final String text;
	private final String to;
	private final Map<String, String> attributes = new HashMap<String, String>();

	private EMMessage(String text, String to) {
		this.text = text;
		this.to = to;
	}

	public static EMMessage createTxtSendMessage(String text, String to) {
		return new EMMessage(text, to);
	}

	public void setAttribute(String name, String value) {
		attributes.put(name, value);
	}

	/**
	 * A missing attribute gives null here; the SDK throws HyphenateException.
	 */
	public String getStringAttribute(String name) {
		return attributes.get(name);
	}

	public String getText() {
		return text;
	}

	public String getTo() {
		return to;
	}
}
