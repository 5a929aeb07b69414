/*
 * Four String fields with getters only; none is set in this class, so any field not filled from
 * outside stays null.
 */
package com.lordenia.model;

/**
 * The update check's answer: ifupdata is "Y" when a newer version (vernow, desc) can be
 * downloaded from downurl.
 */
public class UpdateBean {
	private String ifupdata, downurl, vernow, desc;

	public String getIfupdata() {
		return ifupdata;
	}

	public String getDownurl() {
		return downurl;
	}

	public String getVernow() {
		return vernow;
	}

	public String getDesc() {
		return desc;
	}
}
