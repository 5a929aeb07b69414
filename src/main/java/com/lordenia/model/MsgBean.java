/*
 * The message fields are read-only except bl_read, whose setter lets a caller mark a message read
 * in place without rebuilding the bean.
 */
package com.lordenia.model;

/**
 * A system message as the server lists it. bl_read is "Y" once read.
 */
public class MsgBean {
	private String msgid, title, msgdate, content, bl_read;

	public String getMsgid() {
		return msgid;
	}

	public String getTitle() {
		return title;
	}

	public String getMsgdate() {
		return msgdate;
	}

	public String getContent() {
		return content;
	}

	public String getBl_read() {
		return bl_read;
	}

	public void setBl_read(String bl_read) {
		this.bl_read = bl_read;
	}
}
