/*
 * Holds one item's details as strings and a float price, plus a list of ImageList entries that
 * each pair an image URL string with a sequence string. Both classes implement Serializable, so a
 * GoodDetail and its images are written together by Java serialization.
 */
package com.lordenia.model;

import java.io.Serializable;
import java.util.ArrayList;

public class GoodDetail  implements  Serializable{
	private String keyword,ifhot,listdesc,ifrecommend,parentname ,parent,iffavorite,contenturl;//商品详情
	private float price ;
	private ArrayList<ImageList> imagelist;
	
	public String getListdesc() {
		return listdesc;
	}
	public void setListdesc(String listdesc) {
		this.listdesc = listdesc;
	}
	
	public float getPrice() {
		return price;
	}
	public void setPrice(float price) {
		this.price = price;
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
	/**
	 * Returns the stored list itself rather than a copy, so changes the caller makes are seen by
	 * this object; it is null until setImagelist runs.
	 */
	public ArrayList<ImageList> getImagelist() {
		return imagelist;
	}
	public void setImagelist(ArrayList<ImageList> imagelist) {
		this.imagelist = imagelist;
	}
	public String getIffavorite() {
		return iffavorite;
	}
	public void setIffavorite(String iffavorite) {
		this.iffavorite = iffavorite;
	}
	public String getContenturl() {
		return contenturl;
	}
	public void setContenturl(String contenturl) {
		this.contenturl = contenturl;
	}
	/**
	 * Static, so it can be created without a GoodDetail; it must stay Serializable, or writing a
	 * GoodDetail whose imagelist holds entries throws NotSerializableException.
	 */
	public static class ImageList implements Serializable{
		private String iamgeurl,imageseq;
		public String getIamgeurl() {
			return iamgeurl;
		}
		public void setIamgeurl(String iamgeurl) {
			this.iamgeurl = iamgeurl;
		}
		public String getImageseq() {
			return imageseq;
		}
		public void setImageseq(String imageseq) {
			this.imageseq = imageseq;
		}
		
	}
}
