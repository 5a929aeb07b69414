/*
 * Holds one listing's strings behind plain getters and setters, with price, oldprice, discount and
 * qtyscale all kept as text and only restqty as a float. Unlike Good, it does not implement
 * Serializable, so it cannot be written with Java serialization.
 */
package com.lordenia.model;

public class Panicbuybean {
	private String iamgeurl;
	private String ifhot;
	private String ifrecommend;
	private String iftimelimitsale;
	private String keyword;
	private String parent;
	private String parentname;
	private String parttype;
	/**
	 * price is text, so arithmetic needs parsing first: Float.parseFloat("12.50") gives 12.5f,
	 * while null throws NullPointerException and a non-numeric string throws
	 * NumberFormatException.
	 */
	private String price;
	private String shop;
	private String discount;
	/**
	 * discount and qtyscale are stored as given; nothing here relates discount to price and
	 * oldprice.
	 */
	private String qtyscale;
	private String oldprice ;
	/**
	 * restqty defaults to 0.0f, so a listing never given a quantity reads as 0 rather than
	 * unknown.
	 */
	private float restqty;//可售库存
	
	
	public String getOldprice() {
		return oldprice;
	}

	public void setOldprice(String oldprice) {
		this.oldprice = oldprice;
	}

	public float getRestqty() {
		return restqty;
	}

	public void setRestqty(float restqty) {
		this.restqty = restqty;
	}

	public String getDiscount() {
		return discount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public String getQtyscale() {
		return qtyscale;
	}

	public void setQtyscale(String qtyscale) {
		this.qtyscale = qtyscale;
	}

	public String getIamgeurl() {
		return iamgeurl;
	}
	
	public void setIamgeurl(String iamgeurl) {
		this.iamgeurl = iamgeurl;
	}
	
	public String getIfhot() {
		return ifhot;
	}

	public void setIfhot(String ifhot) {
		this.ifhot = ifhot;
	}
	
	public String getIfrecommend() {
		return ifrecommend;
	}
	
	public void setIfrecommend(String ifrecommend) {
		this.ifrecommend = ifrecommend;
	}
	
	public String getIftimelimitsale() {
		return iftimelimitsale;
	}
	
	public void setIftimelimitsale(String iftimelimitsale) {
		this.iftimelimitsale = iftimelimitsale;
	}
	
	public String getKeyword() {
		return keyword;
	}
	
	public void setKeyword(String keyword) {
		this.keyword = keyword;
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
	
	public String getParttype() {
		return parttype;
	}
	
	public void setParttype(String parttype) {
		this.parttype = parttype;
	}
	
	public String getPrice() {
		return price;
	}
	
	public void setPrice(String price) {
		this.price = price;
	}
	
	public String getShop() {
		return shop;
	}
	
	public void setShop(String shop) {
		this.shop = shop;
	}
	
}
