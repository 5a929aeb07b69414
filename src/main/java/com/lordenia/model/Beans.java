/*
 * Every field is a public String that is read and written directly, without getters or setters.
 */
package com.lordenia.model;

/**
 * One appraisal of the expert. Unused picture slots come as "".
 */
public class Beans {
	public String iconimageurl;
	public String memname;
	public String stardate;
	public String starmark;
	public String starnum;
	public String imageurl1;
	public String imageurl2;
	public String imageurl3;
}
