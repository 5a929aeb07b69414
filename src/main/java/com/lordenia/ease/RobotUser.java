package com.lordenia.ease;

import com.hyphenate.easeui.domain.EaseUser;

public class RobotUser extends EaseUser {

	/**
	 * Lowercases the name before the base class stores it.
	 */
	public RobotUser(String username) {
		super(username.toLowerCase());
	}

}
