/*
 * Describes one selectable item with an image, names, a quantity and a price. The constructor
 * fills five fields, while keyword, ifrecommend and ifhot stay null until their setters run. The
 * class implements Serializable, so instances can be written with Java serialization.
 */
package com.lordenia.model;

import java.io.Serializable;

public class Good implements Serializable {
	private String iamgeurl ,keyword ,ifrecommend ,parentname ,ifhot ,parent ;//商品详情
	private int num ;
	private float price ;
	/**
	 * Starts true for each new instance; it is read with isCheck() and written with setIsCheck().
	 */
	private boolean isCheck =true ;



	/**
	 * No no-argument constructor exists, so every Good is created with all five of these values
	 * supplied.
	 */
	public Good(String iamgeurl, String parent, String parentname, int num,
			float price) {
		super();
		this.iamgeurl = iamgeurl;
		this.parent = parent;
		this.parentname = parentname;
		this.num = num;
		this.price = price;
	}
	public String getIamgeurl() {
		return iamgeurl;
	}
	public void setIamgeurl(String iamgeurl) {
		this.iamgeurl = iamgeurl;
	}
	public String getKeyword() {
		return keyword;
	}
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	public String getIfrecommend() {
		return ifrecommend;
	}
	public void setIfrecommend(String ifrecommend) {
		this.ifrecommend = ifrecommend;
	}
	public String getParent() {
		return parent;
	}
	public void setParent(String parent) {
		this.parent = parent;
	}
	public String getParentname() {
		return parentname;
	}
	public void setParentname(String parentname) {
		this.parentname = parentname;
	}
	public String getIfhot() {
		return ifhot;
	}
	public void setIfhot(String ifhot) {
		this.ifhot = ifhot;
	}
	public int getNum() {
		return num;
	}
	public void setNum(int num) {
		this.num = num;
	}
	public float getPrice() {
		return price;
	}
	public void setPrice(float price) {
		this.price = price;
	}
	public boolean isCheck() {
		return isCheck;
	}
	public void setIsCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}





}
