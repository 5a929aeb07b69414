/*
 * Stores the app's settings and cached values as key-value pairs in one named SharedPreferences
 * file. Each keep method opens the file, writes one key and calls commit, which writes to disk
 * before returning. The matching read method returns the stored value, or "" for strings, 0 for
 * ints and false for booleans. Every method opens the same file, so a value written by one screen
 * is seen by any other. readURL supplies the base address that MAQuery puts in front of every
 * request path.
 */
package com.prilabex;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {
	/**
	 * Every method uses this file name, and a different name would read a different file with none
	 * of the stored values.
	 */
	private static final String PREFERENCES_NAME = "com.tanly.lm";
	/**
	 * Removes every key in the file, including the base URL, the saved login fields and the newbie
	 * flag, so later reads return their defaults.
	 */
	public static void clear(Context context){
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME,
				Context.MODE_APPEND);
		pref.edit().clear().commit();
	}
	public static void  keepRead(Context context,int count){
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME,
				Context.MODE_APPEND);
		SharedPreferences.Editor editor = pref.edit();
		// The "read" and "unread" counts are separate keys, so updating one leaves the other as it
		// was.
		editor.putInt("read", count);
		editor.commit();
	}
	public static int readRead(Context context){
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME,
				Context.MODE_APPEND);

		// Returns 0 both when nothing was stored and when 0 was stored.
		return pref.getInt("read", 0);
	}
	public static void  keepUnread(Context context,int count){
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME,
				Context.MODE_APPEND);
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt("unread", count);
		editor.commit();
	}
	public static int readUnread(Context context){
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME,
				Context.MODE_APPEND);

		return pref.getInt("unread", 0);
	}
	
	public static void  keepText(Context context,String text){
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME,
				Context.MODE_APPEND);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("text", text);
		editor.commit();
	}
	public static String readText(Context context){
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_APPEND);

		// An empty string also comes back when "text" was never written, so callers cannot tell a
		// missing value from an empty one.
		return pref.getString("text", "");
	}
	
	
	public static void  keepState(Context context,String State){
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME,
				Context.MODE_APPEND);
		SharedPreferences.Editor editor = pref.edit();
		// The key is "State" with a capital S; keys are case sensitive, so "state" would be a
		// different entry.
		editor.putString("State", State);
		editor.commit();
	}
	
	public static String readState(Context context){
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_APPEND);

		return pref.getString("State", "");
	}
	
	
	public static void  keepUser(Context context,String text){
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME,
				Context.MODE_APPEND);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("user", text);
		editor.commit();
	}
	
	public static String readUser(Context context){
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_APPEND);

		return pref.getString("user", "");
	}
	
	public static void  keepPwd(Context context,String text){
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME,
				Context.MODE_APPEND);
		SharedPreferences.Editor editor = pref.edit();
		// readPwd, further down, reads this same "pwd" key.
		editor.putString("pwd", text);
		editor.commit();
	}
	public static void  keepEmplno(Context context,String text){
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME,
				Context.MODE_APPEND);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("emplno", text);
		editor.commit();
	}
	public static String readEmplno(Context context){
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_APPEND);

		return pref.getString("emplno", "");
	}
	
	public static String readPwd(Context context){
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_APPEND);

		return pref.getString("pwd", "");
	}

	public static void  keepToken(Context context,String text){
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME,
				Context.MODE_APPEND);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("token", text);
		editor.commit();
	}
	public static String readToken(Context context){
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_APPEND);

		// Returns "" until keepToken has run, and again after clear.
		return pref.getString("token", "");
	}
	
	public static void  keepSplashMd5(Context context,String text){
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME,
				Context.MODE_APPEND);
		SharedPreferences.Editor editor = pref.edit();
		// Written apart from the "splash" key stored by keepSplash, so nothing here keeps the two
		// in step.
		editor.putString("splashmd5", text);
		editor.commit();
	}
	public static String readSplashMd5(Context context){
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_APPEND);

		return pref.getString("splashmd5", "");
	}
	public static void keepCityId(Context context, String cityId) {

		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME,
				Context.MODE_APPEND);
		SharedPreferences.Editor editor = pref.edit();
		// City data uses four separate keys, "cityid", "cityids", "cityname" and "citynames"; this
		// class never derives the singular and plural entries from each other.
		editor.putString("cityid", cityId);
		editor.commit();
	}
	public static String readCityId(Context context) {
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME,
				Context.MODE_APPEND);
		return pref.getString("cityid", "");
	}
	public static void keepCityIds(Context context, String cityIds) {

		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME,
				Context.MODE_APPEND);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("cityids", cityIds);
		editor.commit();
	}
	public static String readCityIds(Context context) {
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME,
				Context.MODE_APPEND);
		return pref.getString("cityids", "");
	}
	public static void keepCityName(Context context, String cityname) {
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME,
				Context.MODE_APPEND);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("cityname", cityname);
		editor.commit();
	}
	public static String readCityName(Context context) {
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME,
				Context.MODE_APPEND);
		return pref.getString("cityname", "");
	}
	public static void keepCityNames(Context context, String cityname) {
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME,
				Context.MODE_APPEND);
		SharedPreferences.Editor editor = pref.edit();
		// Although the parameter is named cityname, it is written to "citynames", not "cityname".
		editor.putString("citynames", cityname);
		editor.commit();
	}
	public static String readCityNames(Context context) {
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME,
				Context.MODE_APPEND);
		return pref.getString("citynames", "");
	}
	public static void keepXiaoqu(Context context, String xiaoqu) {
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME,
				Context.MODE_APPEND);
		SharedPreferences.Editor editor = pref.edit();
		// As with the city keys, "xiaoqu" and "xiaoquid" are independent entries.
		editor.putString("xiaoqu", xiaoqu);
		editor.commit();
	}
	public static String readXiaoqu(Context context) {
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME,
				Context.MODE_APPEND);
		return pref.getString("xiaoqu", "");
	}
	public static void keepXiaoquID(Context context, String xiaoquid) {
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME,
				Context.MODE_APPEND);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("xiaoquid", xiaoquid);
		editor.commit();
	}
	public static String readXiaoquID(Context context) {
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME,
				Context.MODE_APPEND);
		return pref.getString("xiaoquid", "");
	}
	public static void keepSplash(Context context, String url) {
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME,
				Context.MODE_APPEND);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("splash", url);
		editor.commit();
	}
	public static String readSplash(Context context) {
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME,
				Context.MODE_APPEND);
		return pref.getString("splash", "");
	}
	public static void keepAddress(Context context, String address) {
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME,
				Context.MODE_APPEND);
		SharedPreferences.Editor editor = pref.edit();
		// The address and its status are separate keys, so writing one leaves the other untouched.
		editor.putString("address", address);
		editor.commit();
	}

	public static String readAddress(Context context) {
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME,
				Context.MODE_APPEND);
		return pref.getString("address", "");
	}
	public static void keepAddress_status(Context context, String status) {
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME,
				Context.MODE_APPEND);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("address_status", status);
		editor.commit();
	}
	public static String readAddress_status(Context context) {
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME,
				Context.MODE_APPEND);
		return pref.getString("address_status", "");
	}
	public static void keep_head(Context context, String head) {
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME,
				Context.MODE_APPEND);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("head", head);
		editor.commit();
	}
	public static String read_head(Context context) {
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME,
				Context.MODE_APPEND);
		return pref.getString("head", "");
	}
	public static void keep_buildingguid(Context context, String buildingguid) {
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME,
				Context.MODE_APPEND);
		SharedPreferences.Editor editor = pref.edit();
		// Stored as a string under "buildingguid"; reads return "" until it is set.
		editor.putString("buildingguid", buildingguid);
		editor.commit();
	}

	public static String read_buildingguid(Context context) {
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME,
				Context.MODE_APPEND);
		return pref.getString("buildingguid", "");
	}
	public static void keep_msgnum(Context context, int num) {
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME,
				Context.MODE_APPEND);
		SharedPreferences.Editor editor = pref.edit();
		// msgnum is an int key, read back with 0 as the default.
		editor.putInt("msgnum", num);
		editor.commit();
	}

	public static int read_msgnum(Context context) {
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME,
				Context.MODE_APPEND);
		return pref.getInt("msgnum", 0);
	}
	public static void  keepCartUnread(Context context,int count){
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME,
				Context.MODE_APPEND);
		SharedPreferences.Editor editor = pref.edit();
		// Negative counts are stored as zero. For example keepCartUnread(ctx, -2) saves 0 while 5
		// saves 5, so no value written here is below zero.
		editor.putInt("cartunread", count<0?0:count);
		editor.commit();
	}
	public static int readCartUnread(Context context){
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME,
				Context.MODE_APPEND);

		// Defaults to 0 when keepCartUnread has never run.
		return pref.getInt("cartunread", 0);
	}
	
	public static void  keepListCheckedStatus(Context context,String text){
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME,
				Context.MODE_APPEND);
		SharedPreferences.Editor editor = pref.edit();
		// The checked state is held as one string, in whatever format the caller writes.
		editor.putString("listcheckedstatus", text);
		editor.commit();
	}
	public static String readListCheckedStatus(Context context){
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME,
				Context.MODE_APPEND);

		return pref.getString("listcheckedstatus", "");
	}
	public static void keepShop_1(Context context, String shop) {
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME,
				Context.MODE_APPEND);
		SharedPreferences.Editor editor = pref.edit();
		// shop_1 and shop_2 are two separate string slots with the same read and write pattern.
		editor.putString("shop_1", shop);
		editor.commit();
	}
	public static String readShop_1(Context context) {
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME,
				Context.MODE_APPEND);
		return pref.getString("shop_1", "");
	}
	public static void keepShop_2(Context context, String shop) {
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME,
				Context.MODE_APPEND);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("shop_2", shop);
		editor.commit();
	}
	public static String readShop_2(Context context) {
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME,
				Context.MODE_APPEND);
		return pref.getString("shop_2", "");
	}
	public static void  keepURL(Context context,String url){
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME,
				Context.MODE_APPEND);
		SharedPreferences.Editor editor = pref.edit();
		// MAQuery prepends this base URL to every request path, so changing it redirects all later
		// requests; readURL returns "" until it is set.
		editor.putString("url", url);
		editor.commit();
	}
	public static void  keepNewbie(Context context){
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME,
				Context.MODE_APPEND);
		SharedPreferences.Editor editor = pref.edit();
		// Only ever writes true, so in this class the flag goes back to false only through clear.
		editor.putBoolean("newbie", true);
		editor.commit();
	}
	public static boolean readNewbie(Context context){
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME,
				Context.MODE_APPEND);

		// The default false is what a fresh install or a cleared file reports.
		return pref.getBoolean("newbie", false);
	}
	public static String readURL(Context context){
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME,
				Context.MODE_APPEND);

		// Called on every MAQuery request, so each request looks up the preferences file again.
		return pref.getString("url", "");
	}
	public static void  keepAPPPATH(Context context,String apppath){
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME,Context.MODE_APPEND);
		SharedPreferences.Editor editor = pref.edit();
		// Stored under "apppath" and read back as "" until it is set.
		editor.putString("apppath", apppath);
		editor.commit();
	}
	public static String readAPPPATH(Context context){
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME,Context.MODE_APPEND);

		return pref.getString("apppath", "");
	}
}
