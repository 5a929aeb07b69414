package com.hyphenate.chat;

/**
 * Stand-in for the Hyphenate chat SDK's call options (the SDK can't be had here). No call is
 * made here, so the options are only kept, in fields that can be read.
 */
public class EMCallOptions {

	public boolean fixedVideoResolution;
	public int maxVideoKbps;
	public int minVideoKbps;
	public int videoWidth;
	public int videoHeight;
	public int maxVideoFrameRate;
	public boolean sendPushIfOffline;

	public void enableFixedVideoResolution(boolean enable) {
		fixedVideoResolution = enable;
	}

	public void setMaxVideoKbps(int kbps) {
		maxVideoKbps = kbps;
	}

	public void setMinVideoKbps(int kbps) {
		minVideoKbps = kbps;
	}

	public void setVideoResolution(int width, int height) {
		videoWidth = width;
		videoHeight = height;
	}

	public void setMaxVideoFrameRate(int frameRate) {
		maxVideoFrameRate = frameRate;
	}

	public void setIsSendPushIfOffline(boolean send) {
		sendPushIfOffline = send;
	}
}
