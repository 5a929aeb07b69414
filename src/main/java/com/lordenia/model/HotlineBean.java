/*
 * Holds three public String fields that are also exposed through getters and setters; both routes
 * read and write the same field.
 */
package com.lordenia.model;

public class HotlineBean {
	public String phone;
	public String title;
	public String somark;

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getSomark() {
		return somark;
	}

	public void setSomark(String somark) {
		this.somark = somark;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
