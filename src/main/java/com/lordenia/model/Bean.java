/*
 * Stores seven private String values behind plain getters and setters, with no validation or
 * defaults, so each stays null until set.
 */
package com.lordenia.model;

public class Bean {
	/**
	 * feemonth and feetoday are independent fields, and nothing here keeps the month figure at or
	 * above today's.
	 */
	private String feemonth;
	private String feetoday;
	/**
	 * Counts such as starnumtoday and timestoday are kept as text, so a caller doing arithmetic
	 * must parse them; Integer.parseInt throws on null or non-numeric input.
	 */
	private String starnumtoday;
	private String timestoday;
	private String iconimageurl;
	private String memname;
	private String mobilephone;
	public String getFeemonth() {
		return feemonth;
	}
	public void setFeemonth(String feemonth) {
		this.feemonth = feemonth;
	}
	public String getFeetoday() {
		return feetoday;
	}
	public void setFeetoday(String feetoday) {
		this.feetoday = feetoday;
	}
	public String getStarnumtoday() {
		return starnumtoday;
	}
	public void setStarnumtoday(String starnumtoday) {
		this.starnumtoday = starnumtoday;
	}
	public String getTimestoday() {
		return timestoday;
	}
	public void setTimestoday(String timestoday) {
		this.timestoday = timestoday;
	}
	public String getIconimageurl() {
		return iconimageurl;
	}
	public void setIconimageurl(String iconimageurl) {
		this.iconimageurl = iconimageurl;
	}
	public String getMemname() {
		return memname;
	}
	public void setMemname(String memname) {
		this.memname = memname;
	}
	public String getMobilephone() {
		return mobilephone;
	}
	public void setMobilephone(String mobilephone) {
		this.mobilephone = mobilephone;
	}
}
