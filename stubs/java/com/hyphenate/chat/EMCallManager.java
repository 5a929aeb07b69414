package com.hyphenate.chat;

/**
 * Stand-in for the Hyphenate chat SDK's call manager (the SDK can't be had here): it only holds
 * the call options and the video call helper that the app sets up.
 */
public class EMCallManager {

	private final EMCallOptions callOptions = new EMCallOptions();
	private final EMVideoCallHelper videoCallHelper = new EMVideoCallHelper();

	public EMCallOptions getCallOptions() {
		return callOptions;
	}

	public EMVideoCallHelper getVideoCallHelper() {
		return videoCallHelper;
	}
}
