/*
 * Turns JSON text into Java objects and back, always through one Gson instance that getGI creates
 * on first use and every method then reuses. The list parsers pass Gson an ArrayList type captured
 * by an anonymous TypeToken subclass, because a plain class literal would lose the element type to
 * erasure. parse2String instead reads a single field with org.json. toJsonParams goes the other
 * way, packing a whole parameter map into one JSON string for a request.
 */
package com.prilabex;

import android.util.Log;

import com.lordenia.model.Ad;
import com.lordenia.model.AddressBean;
import com.lordenia.model.Ambitusbean;
import com.lordenia.model.Aroundclassone;
import com.lordenia.model.Beans;
import com.lordenia.model.Body;
import com.lordenia.model.Disease;
import com.lordenia.model.Good;
import com.lordenia.model.Goodsbean;
import com.lordenia.model.HomeSmallbean;
import com.lordenia.model.HotlineBean;
import com.lordenia.model.Idbean;
import com.lordenia.model.MsgBean;
import com.lordenia.model.Order;
import com.lordenia.model.Panicbuybean;
import com.lordenia.model.PatientBean;
import com.lordenia.model.SearchnewsBean;
import com.lordenia.model.ShopListBean;
import com.lordenia.model.Shopappraisebean;
import com.lordenia.model.Shopbean;
import com.lordenia.model.ShoppingTypeBean;
import com.lordenia.model.Symptom;
import com.lordenia.model.User;
import com.lordenia.model.Vaccine;
import com.lordenia.ui.FragItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
	/**
	 * Stays null until the first getGI call, so read it only through getGI.
	 */
	private static Gson gson;
	private JsonUtils() {}
	/**
	 * Creates the Gson instance lazily and hands back the same one afterwards, so all parsers
	 * share its default settings.
	 */
	public static Gson getGI() {
		if (gson == null) {
			gson = new Gson();
		}
		return gson;
	}
	/**
	 * @return map
	 */
	public static HashMap<String, String> parse2HashMap(String jsonStr) {
		// Gson returns null rather than an empty map when jsonStr is null or empty, so callers
		// should check the result.
		return getGI().fromJson(jsonStr,
				new TypeToken<HashMap<String, String>>() {
				}.getType());
	}

	/**
	 * 从json到bean
	 */
	public static <T> T parse2Obj(String jsonStr, Class<T> clazz) {
		// A Class is enough here because the target has no type parameters; for a generic target
		// such as a list, use one of the TypeToken-based methods below.
		return getGI().fromJson(jsonStr, clazz);
	}
	/** 获取 json 中的  o 字段值
	 * @return o值
	 */
	public static String parse2String(String jsonStr) {
		// Starts at "0" so the method still returns something when jsonStr is not a JSON object or
		// has no "o" key, since the exception is only printed. For example {"o":"abc"} gives
		// "abc", while {} gives "0", which a caller cannot tell apart from a real "0".
		String obj="0";
		try {
			JSONObject object=new JSONObject(jsonStr);
			// Android's JSONObject.getString coerces non-string values, so {"o":5} yields "5".
			obj=object.getString("o");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return obj;
	}
	/**
	 * 转换成query传输参数
	 */
	public static HashMap<String, Object> toJsonParams(
			HashMap<String, Object> params) {
		HashMap<String, Object> jsonparams = new HashMap<String, Object>();
		// The whole map becomes one string stored under the single key "json"; for example {id=3}
		// turns into {json={"id":3}}, which is then logged under the "framework" tag.
		jsonparams.put("json", getGI().toJson(params));
		Log.i("framework", jsonparams.toString());
		return jsonparams;
	}
	/**
	 * Each list parser below follows this pattern. jsonStr must hold a JSON array at the top
	 * level, and a top-level object makes Gson throw JsonSyntaxException. Each element is bound to
	 * the bean through Gson's field matching. Null or empty input gives null instead of an empty
	 * list.
	 */
	public static ArrayList<FragItem> parse2FragItem(String jsonStr){
		return getGI().fromJson(jsonStr,
				new TypeToken<ArrayList<FragItem>>() {
				}.getType());
		
	}
	/**
	 * The elements produced are User objects.
	 */
	public static ArrayList<User> parse2DeptMemberList(String jsonStr){
		return getGI().fromJson(jsonStr,
				new TypeToken<ArrayList<User>>() {
				}.getType());
		 
	}
	public static ArrayList<ShoppingTypeBean> parse2pShoptypeList(String jsonStr){
		return getGI().fromJson(jsonStr,
				new TypeToken<ArrayList<ShoppingTypeBean>>() {
				}.getType());
		 
	}
	public static ArrayList<Goodsbean> parse2pGoodsList(String jsonStr){
		return getGI().fromJson(jsonStr,
				new TypeToken<ArrayList<Goodsbean>>() {
				}.getType());
	}
	public static ArrayList<Good> parse2GoodList(String jsonStr){
		return getGI().fromJson(jsonStr,
				new TypeToken<ArrayList<Good>>() {
				}.getType());
	}
	public static ArrayList<ShopListBean> parse2pShopList(String jsonStr){
		return getGI().fromJson(jsonStr,
				new TypeToken<ArrayList<ShopListBean>>() {
				}.getType());
	}
	public static ArrayList<Panicbuybean> parse2panicList(String jsonStr){
		return getGI().fromJson(jsonStr,
				new TypeToken<ArrayList<Panicbuybean>>() {
				}.getType());
	}
	public static ArrayList<AddressBean> parse2AddressBeanList(String jsonStr) {
		return getGI().fromJson(jsonStr,
				new TypeToken<ArrayList<AddressBean>>() {
				}.getType());
	}
	public static ArrayList<Order> parse2OrderList(String jsonStr) {
		return getGI().fromJson(jsonStr,
				new TypeToken<ArrayList<Order>>() {
		}.getType());
		
	}
	public static ArrayList<Idbean> parse2IdbeanList(String jsonStr) {
		return getGI().fromJson(jsonStr,
				new TypeToken<ArrayList<Idbean>>() {
				}.getType());
	}
	public static ArrayList<PatientBean> parse2PatientBeanList(String jsonStr){
		return getGI().fromJson(jsonStr,
				new TypeToken<ArrayList<PatientBean>>() {
				}.getType());
	}
	public static ArrayList<Body> parse2BodyList(String jsonStr) {
		return getGI().fromJson(jsonStr,
				new TypeToken<ArrayList<Body>>() {
				}.getType());
	}
	public static ArrayList<Symptom> parse2SymptomList(String jsonStr) {
		return getGI().fromJson(jsonStr,
				new TypeToken<ArrayList<Symptom>>() {
				}.getType());
	}
	public static ArrayList<Disease> parse2DiseaseList(String jsonStr) {
		return getGI().fromJson(jsonStr,
				new TypeToken<ArrayList<Disease>>() {
				}.getType());
	}
	public static ArrayList<Ad> parseAdList(String jsonStr){
		return getGI().fromJson(jsonStr,
				new TypeToken<ArrayList<Ad>>() {
				}.getType());
	}
	public static ArrayList<HotlineBean> parse2HotlineBeanList(String jsonStr){
		return getGI().fromJson(jsonStr,
				new TypeToken<ArrayList<HotlineBean>>() {
				}.getType());
	}
	public static ArrayList<Shopappraisebean> parse2shopappraisList(String jsonStr){
		return getGI().fromJson(jsonStr,
				new TypeToken<ArrayList<Shopappraisebean>>() {
				}.getType());
	}
	public static ArrayList<Ambitusbean> parse2AmbitusList(String jsonStr){
		return getGI().fromJson(jsonStr,
				new TypeToken<ArrayList<Ambitusbean>>() {
				}.getType());
	}
	public static ArrayList<Aroundclassone> parse2oneList(String jsonStr){
		return getGI().fromJson(jsonStr,
				new TypeToken<ArrayList<Aroundclassone>>() {
				}.getType());
	}
	public static ArrayList<Shopbean> parse2ShopList(String jsonStr){
		return getGI().fromJson(jsonStr,
				new TypeToken<ArrayList<Shopbean>>() {
				}.getType());
	}
	public static ArrayList<MsgBean> parse2MsgBeanList(String jsonStr){
		return getGI().fromJson(jsonStr,
				new TypeToken<ArrayList<MsgBean>>() {
				}.getType());
	}
	public static ArrayList<HomeSmallbean> parse2homesmallList(String jsonStr){
		return getGI().fromJson(jsonStr,
				new TypeToken<ArrayList<HomeSmallbean>>() {
				}.getType());
	}
	public static ArrayList<Vaccine> vaccine(String jsonStr){
		return getGI().fromJson(jsonStr,
				new TypeToken<ArrayList<Vaccine>>() {
				}.getType());
	}
	/**
	 * A method may share its name with its element type, as here, because Java keeps method names
	 * and type names apart.
	 */
	public static ArrayList<SearchnewsBean> SearchnewsBean(String jsonStr){
		return getGI().fromJson(jsonStr,
				new TypeToken<ArrayList<SearchnewsBean>>() {
				}.getType());
	}
	public static ArrayList<Beans> Beans(String jsonStr){
		return getGI().fromJson(jsonStr,
				new TypeToken<ArrayList<Beans>>() {
				}.getType());
	}
}
