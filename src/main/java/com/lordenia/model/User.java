/*
 * Holds one record of String fields, each with a plain getter and setter and no validation, so
 * every value is null until set. The class implements Serializable, and since no field is
 * transient, all of them, phone and card numbers included, go into the serialized form. No
 * serialVersionUID is declared, so the runtime derives one from the class shape, and adding or
 * renaming a field makes earlier serialized copies unreadable.
 */
package com.lordenia.model;

import java.io.Serializable;

public class User implements Serializable {
	/**
	 * name and memname are separate fields, as are iconimageurl and imageurl; setting one never
	 * updates the other.
	 */
	private String age,authenstate,bl_doctor,cardnum,cardtype,cardtypename,communityguid,guid,identityid,ifdefault,iconimageurl,
			imagename1,imageurl,jzcardnum,memid,mobilephone,mzh,name,memname,patientid,sex,telphone,ybcardnum,imagename2;
	/**
	 * expertstate and expertremark are set independently; nothing here requires a remark to
	 * accompany a state.
	 */
	private String expertstate,expertremark;
	
	
	
	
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

	public String getExpertstate() {
		return expertstate;
	}

	public void setExpertstate(String expertstate) {
		this.expertstate = expertstate;
	}

	public String getExpertremark() {
		return expertremark;
	}

	public void setExpertremark(String expertremark) {
		this.expertremark = expertremark;
	}

	/**
	 * age is a String, so comparing ages needs parsing; compared as text, "9" sorts after "10".
	 */
	public String getAge() {
		return age;
	}
	public void setAge(String age) {
		this.age = age;
	}
	public String getAuthenstate() {
		return authenstate;
	}
	public void setAuthenstate(String authenstate) {
		this.authenstate = authenstate;
	}
	/**
	 * The accessor names keep the field's underscore, so the value is read with getBl_doctor and
	 * written with setBl_doctor.
	 */
	public String getBl_doctor() {
		return bl_doctor;
	}
	public void setBl_doctor(String bl_doctor) {
		this.bl_doctor = bl_doctor;
	}
	
	public String getCardnum() {
		return cardnum;
	}
	public void setCardnum(String cardnum) {
		this.cardnum = cardnum;
	}
	public String getCardtype() {
		return cardtype;
	}
	public void setCardtype(String cardtype) {
		this.cardtype = cardtype;
	}
	public String getCardtypename() {
		return cardtypename;
	}
	public void setCardtypename(String cardtypename) {
		this.cardtypename = cardtypename;
	}
	public String getCommunityguid() {
		return communityguid;
	}
	public void setCommunityguid(String communityguid) {
		this.communityguid = communityguid;
	}
	
	public String getGuid() {
		return guid;
	}
	public void setGuid(String guid) {
		this.guid = guid;
	}
	
	public String getIdentityid() {
		return identityid;
	}
	public void setIdentityid(String identityid) {
		this.identityid = identityid;
	}
	/**
	 * ifdefault is a String, not a boolean, so callers compare its text rather than test it
	 * directly.
	 */
	public String getIfdefault() {
		return ifdefault;
	}
	public void setIfdefault(String ifdefault) {
		this.ifdefault = ifdefault;
	}
	/**
	 * imagename1 and imagename2 are separate slots with their own accessors; nothing pairs them
	 * with imageurl.
	 */
	public String getImagename1() {
		return imagename1;
	}
	public void setImagename1(String imagename1) {
		this.imagename1 = imagename1;
	}
	public String getImagename2() {
		return imagename2;
	}
	public void setImagename2(String imagename2) {
		this.imagename2 = imagename2;
	}
	public String getImageurl() {
		return imageurl;
	}
	public void setImageurl(String imageurl) {
		this.imageurl = imageurl;
	}
	public String getJzcardnum() {
		return jzcardnum;
	}
	public void setJzcardnum(String jzcardnum) {
		this.jzcardnum = jzcardnum;
	}
	/**
	 * memid, guid, patientid and identityid are each stored independently; nothing here checks
	 * that they are unique or agree with one another.
	 */
	public String getMemid() {
		return memid;
	}
	public void setMemid(String memid) {
		this.memid = memid;
	}
	public String getMobilephone() {
		return mobilephone;
	}
	public void setMobilephone(String mobilephone) {
		this.mobilephone = mobilephone;
	}
	public String getMzh() {
		return mzh;
	}
	public void setMzh(String mzh) {
		this.mzh = mzh;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getPatientid() {
		return patientid;
	}
	public void setPatientid(String patientid) {
		this.patientid = patientid;
	}
	
	public String getSex() {
		return sex;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public String getTelphone() {
		return telphone;
	}
	public void setTelphone(String telphone) {
		this.telphone = telphone;
	}
	public String getYbcardnum() {
		return ybcardnum;
	}
	public void setYbcardnum(String ybcardnum) {
		this.ybcardnum = ybcardnum;
	}
}
