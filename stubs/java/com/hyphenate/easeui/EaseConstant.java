package com.hyphenate.easeui;

/**
 * Stand-in for the Hyphenate chat UI kit's EaseConstant (the kit can't be had here); the app's
 * Constant extends it.
 */
public class EaseConstant {

	/** The argument of EaseChatFragment naming the user chatted with. */
	public static final String EXTRA_USER_ID = "userId";
}
