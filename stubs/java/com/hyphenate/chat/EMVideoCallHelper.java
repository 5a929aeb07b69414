package com.hyphenate.chat;

/**
 * Stand-in for the Hyphenate chat SDK's video call helper (the SDK can't be had here): it only
 * keeps the recording format preference the app sets.
 */
public class EMVideoCallHelper {

	public boolean preferMovFormat;

	public void setPreferMovFormatEnable(boolean enable) {
		preferMovFormat = enable;
	}
}
