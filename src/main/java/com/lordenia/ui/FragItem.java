/*
 * An immutable holder of one tab's settings: all four values are fixed in the constructor and only
 * read afterwards. Changing a count therefore means building a new item.
 */
package com.lordenia.ui;

import com.prilabex.BaseFragmentListener;

/**
 * One tab of a FragmentHost: its title, its unread label and count, and its page (a Fragment).
 */
public class FragItem {
	private String title;
	private boolean displayUnreadLabel;
	private int unreadCount;
	private BaseFragmentListener fragment;

	/**
	 * Note the parameter order: fragment comes before the label flag and the count.
	 */
	public FragItem(String title, BaseFragmentListener fragment, boolean displayUnreadLabel, int unreadCount) {
		this.title = title;
		this.fragment = fragment;
		this.displayUnreadLabel = displayUnreadLabel;
		this.unreadCount = unreadCount;
	}

	public String getTitle() {
		return title;
	}

	public boolean isDisplayUnreadLabel() {
		return displayUnreadLabel;
	}

	public int getUnreadCount() {
		return unreadCount;
	}

	public BaseFragmentListener getFragment() {
		return fragment;
	}
}
