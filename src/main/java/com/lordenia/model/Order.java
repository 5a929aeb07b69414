/*
 * Collects one order's header data: contact and status strings, float amounts and an isAdded flag,
 * plus a list of GoodArray entries and a list of CanDoArray string pairs. Each field has a plain
 * getter and setter, so no amount is computed or checked here and every value is stored exactly as
 * set. Order itself does not implement Serializable while both nested classes do. A GoodArray or
 * CanDoArray can therefore be serialized on its own, but writing an Order with Java serialization
 * throws NotSerializableException.
 */
package com.lordenia.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Order {
	private String title, useinte;
	/**
	 * All float amounts in this class default to 0.0f until set, so an unset amount cannot be told
	 * apart from a real zero.
	 */
	private float curtamt, retamt;
	private String name, address, mobilephone, docno, buydate, bz, imageurl,
			memname, durationdesc, pjid, pjname, pjimgurl, homeservicename, iconimageurl;
	/**
	 * These totals are independent fields: realamt is not derived here from orderamt, shpamt,
	 * disfeeamt or useinteamt, so whoever sets one must keep the others consistent. As floats they
	 * also round; for example, 0.1f is stored as about 0.100000001.
	 */
	private float orderamt, useinteamt, shpamt, disfeeamt, realamt;
	private boolean isAdded;
	private float money;// 余额可用
	/**
	 * Status and the name fields are free-form strings; nothing here restricts status to a fixed
	 * set of values.
	 */
	private String appdate, status, shipmetname, paymentname, candoname;
	/**
	 * These lists start null and are handed out and stored by reference, without copying.
	 */
	private ArrayList<CanDoArray> candoarray;
	private ArrayList<GoodArray> goodarray;
	/**
	 * shop is a plain String and is not tied to any GoodArray entry.
	 */
	private String shop ;

	public String getMemname() {
		return memname;
	}

	public void setMemname(String memname) {
		this.memname = memname;
	}

	public String getDurationdesc() {
		return durationdesc;
	}

	public void setDurationdesc(String durationdesc) {
		this.durationdesc = durationdesc;
	}

	public String getIconimageurl() {
		return iconimageurl;
	}

	public void setIconimageurl(String iconimageurl) {
		this.iconimageurl = iconimageurl;
	}

	public String getPjimgurl() {
		return pjimgurl;
	}

	public void setPjimgurl(String pjimgurl) {
		this.pjimgurl = pjimgurl;
	}

	public String getBuydate() {
		return buydate;
	}

	public void setBuydate(String buydate) {
		this.buydate = buydate;
	}

	public String getPjid() {
		return pjid;
	}

	public void setPjid(String pjid) {
		this.pjid = pjid;
	}

	public String getPjname() {
		return pjname;
	}

	public void setPjname(String pjname) {
		this.pjname = pjname;
	}

	/**
	 * setAdded and setIsAdded both write isAdded, so either name works; isAdded() reads it back.
	 */
	public void setAdded(boolean isAdded) {
		this.isAdded = isAdded;
	}

	public String getShop() {
		return shop;
	}

	public void setShop(String shop) {
		this.shop = shop;
	}

	public float getCurtamt() {
		return curtamt;
	}

	public void setCurtamt(float curtamt) {
		this.curtamt = curtamt;
	}

	public float getUseinteamt() {
		return useinteamt;
	}

	public void setUseinteamt(float useinteamt) {
		this.useinteamt = useinteamt;
	}

	public String getUseinte() {
		return useinte;
	}

	public void setUseinte(String useinte) {
		this.useinte = useinte;
	}

	public float getShpamt() {
		return shpamt;
	}

	public void setShpamt(float shpamt) {
		this.shpamt = shpamt;
	}

	public float getRealamt() {
		return realamt;
	}

	public void setRealamt(float realamt) {
		this.realamt = realamt;
	}

	public String getHomeservicename() {
		return homeservicename;
	}

	public void setHomeservicename(String homeservicename) {
		this.homeservicename = homeservicename;
	}

	public String getImageurl() {
		return imageurl;
	}

	public void setImageurl(String imageurl) {
		this.imageurl = imageurl;
	}

	/**
	 * This candoname belongs to the order and is separate from the candoname inside each
	 * CanDoArray entry; setting one does not change the other.
	 */
	public String getCandoname() {
		return candoname;
	}

	public void setCandoname(String candoname) {
		this.candoname = candoname;
	}

	public float getOrderamt() {
		return orderamt;
	}

	public void setOrderamt(float orderamt) {
		this.orderamt = orderamt;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public boolean isAdded() {
		return isAdded;
	}

	public void setIsAdded(boolean isAdded) {
		this.isAdded = isAdded;
	}

	public float getDisfeeamt() {
		return disfeeamt;
	}

	public void setDisfeeamt(float disfeeamt) {
		this.disfeeamt = disfeeamt;
	}

	public String getBz() {
		return bz;
	}

	public void setBz(String bz) {
		this.bz = bz;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getPaymentname() {
		return paymentname;
	}

	public void setPaymentname(String paymentname) {
		this.paymentname = paymentname;
	}

	public String getShipmetname() {
		return shipmetname;
	}

	public void setShipmetname(String shipmetname) {
		this.shipmetname = shipmetname;
	}

	public String getDocno() {
		return docno;
	}

	public void setDocno(String docno) {
		this.docno = docno;
	}

	public String getMobilephone() {
		return mobilephone;
	}

	public void setMobilephone(String mobilephone) {
		this.mobilephone = mobilephone;
	}

	public float getRetamt() {
		return retamt;
	}

	public void setRetamt(float retamt) {
		this.retamt = retamt;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public float getMoney() {
		return money;
	}

	public void setMoney(float money) {
		this.money = money;
	}

	public String getAppdate() {
		return appdate;
	}

	public void setAppdate(String appdate) {
		this.appdate = appdate;
	}

	public ArrayList<CanDoArray> getCandoarray() {
		return candoarray;
	}

	public void setCandoarray(ArrayList<CanDoArray> candoarray) {
		this.candoarray = candoarray;
	}

	public ArrayList<GoodArray> getGoodarray() {
		return goodarray;
	}

	public void setGoodarray(ArrayList<GoodArray> goodarray) {
		this.goodarray = goodarray;
	}

	/**
	 * One goods entry with its own num, price, class id and class name. No total is stored, so any
	 * amount is worked out by the caller; for example, num 3 and price 2.5f give 7.5f.
	 */
	public static class GoodArray implements Serializable {
		private String homesmallclassid, homesmallclassname, iamgeurl,parentname;
		private int num;
		private float price;
		private String parent ;
		
		
		public String getHomesmallclassid() {
			return homesmallclassid;
		}
		public void setHomesmallclassid(String homesmallclassid) {
			this.homesmallclassid = homesmallclassid;
		}
		public String getHomesmallclassname() {
			return homesmallclassname;
		}
		public void setHomesmallclassname(String homesmallclassname) {
			this.homesmallclassname = homesmallclassname;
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
		public String getIamgeurl() {
			return iamgeurl;
		}
		public void setIamgeurl(String iamgeurl) {
			this.iamgeurl = iamgeurl;
		}
		
	}

	/**
	 * Holds two strings, cando and candoname, with no check that they match or are non-null; Order
	 * keeps a list of these in candoarray.
	 */
	public static class CanDoArray implements Serializable {
		private String cando, candoname;

		public String getCando() {
			return cando;
		}

		public void setCando(String cando) {
			this.cando = cando;
		}

		public String getCandoname() {
			return candoname;
		}

		public void setCandoname(String candoname) {
			this.candoname = candoname;
		}


		

	}
}
