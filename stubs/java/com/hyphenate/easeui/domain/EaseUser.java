package com.hyphenate.easeui.domain;

/**
 * Stand-in for the Hyphenate chat UI kit's EaseUser (the kit can't be had here): a chat user by
 * name.
 */
public class EaseUser {

	private final String username;

	public EaseUser(String username) {
		this.username = username;
	}

	public String getUsername() {
		return username;
	}
}
