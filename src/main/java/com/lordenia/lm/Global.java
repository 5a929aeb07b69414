/*
 * Serves as the app's Android Application object and as a static hub for the rest of the app.
 * onCreate sets up push, chat and call options, AQuery limits and the image loader, then fetches a
 * dynamic domain into shared preferences. The logged-in User and a permission string list are kept
 * as serialized files in the cache directory, with file names built from a letter prefix and the
 * member id. The remaining static methods each put a "command" key and their arguments into a
 * HashMap and send it through MAQuery, which reports back to the caller's listener. Several
 * helpers use getInstance() as their Context, so they depend on onCreate having run.
 */
package com.lordenia.lm;

import Decoder.BASE64Decoder;
import Decoder.BASE64Encoder;

import android.app.Activity;
import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.BitmapAjaxCallback;
import com.androidquery.util.AQUtility;
import com.lordenia.ease.DemoHelper;
import com.lordenia.model.ContactUs;
import com.lordenia.model.User;
import com.lordenia.ui.MToast;
import com.prilabex.FileUtils;
import com.prilabex.MAQuery;
import com.prilabex.MAjaxCallback;
import com.prilabex.MAjaxCallback2;
import com.prilabex.MD5Util;
import com.prilabex.OnResultReturnListener;
import com.prilabex.OnResultReturnListener2;
import com.prilabex.SharedPreferencesUtils;
import com.prilabex.SystemUtils;
import com.hyphenate.chat.EMClient;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.utils.L;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONException;
import org.json.JSONObject;

public class Global extends Application {
    /**
     * Filled only by getInstances through the constructor, so it is a different object from the
     * one the framework creates and onCreate stores in instance.
     */
    private static Global app;
    // 声明一个全局的User类对象
    public static User user;
    public static ContactUs contactUs;
    private static ArrayList<String> permissionList;
    public ArrayList<String> groups;
    /**
     * Activities stay in this list until delAllActivityFromList runs. Nothing here removes a
     * single entry, so an activity that has already finished stays referenced until then.
     */
    List<Activity> activities = new ArrayList<Activity>();
    /**
     * Assigned as the last step of onCreate and null before that. getInstance() returns it, and
     * the preference helpers and logout use it as their Context.
     */
    private static Global instance;
    public static final String NEWURL = "http://oa.service.example/AppService";//业务接口
    /**
     * Used as the complete request address by the body part, symptom and disease lookups, while
     * the other requests pass a short service path.
     */
    public static final String HealthService = "http://health.service.example/HealthService";
    private static String DOMAIN;
    /**
     * Read once from the system property "hhth.domain" when the class loads, with the literal as
     * the fallback. onCreate posts command=domain here to obtain the address it stores.
     */
    public static final String URLL = System.getProperty("hhth.domain", "http://domain.service.example/AppService?");// 动态域名地址

    //单例模式中获取唯一的角色类对象
    public static Global getInstances() {
        // The first call creates the object with new rather than receiving it from the framework.
        // onCreate never runs on it, so it has no base context.
        if (app == null) {
            app = new Global();
        }
        return app;
    }

    // 为每一个Activity添加公共的方法，使其能添加到list里面或者一个一个的finish掉
    public void addActivity2List(Activity act) {
        // Duplicates are not checked, so the same activity added twice gets finish called twice
        // later.
        this.activities.add(act);
    }

    public void delAllActivityFromList() {
        // Finishes the entries in the order they were added and skips nulls. The list is emptied
        // afterwards so the finished activities are no longer referenced.
        for (Activity a : activities) {
            if (a != null) {
                a.finish();
            }
        }
        activities.clear();
    }

    public static Global getInstance() {
        // Returns null until onCreate has reached its last step.
        return instance;
    }

    /*
 *保存用户登录信息，以方便下次登录时读取用填写
 */
    public static void keepLoginInfo(String username, String password, String memid) {
        // The memid is saved through keepEmplno. getUserInstance later reads that same preference
        // to find the cached user file, so the two must stay in step.
        SharedPreferencesUtils.keepUser(Global.getInstance(), username);
        SharedPreferencesUtils.keepPwd(Global.getInstance(), password);
        SharedPreferencesUtils.keepEmplno(Global.getInstance(), memid);
    }

    /*读取本地保存的user信息*/
    public static User readCachedUserInfo(String usercode) {
        // The file name is the Base64 of "u" plus the usercode. For example, "42" gives "u42",
        // whose UTF-8 bytes 0x75 0x34 0x32 encode to "dTQy". writeCachedUserInfo must use the same
        // prefix or reads will miss.
        File file = new File(FileUtils.getCaches(), getBase64("u" + usercode));
        ObjectInputStream ois = null;
        User u = null;
        try {
            ois = new ObjectInputStream(new FileInputStream(file));
            // A file written with a null user deserializes to null, so after logout this returns
            // null just as it does when the file is missing.
            u = (User) ois.readObject();
            return u;
        } catch (Exception e) {
            return null;
        } finally {
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e) {
                    return null;
                }
            }
        }
    }

    public static User getUserInstance() {
        // Loads from the cache only while the in-memory user is null. If the cache also yields
        // null, every later call tries the file again.
        if (user == null) {
            // The key is the emplno preference written by keepLoginInfo. Before login, or after
            // logout clears it, the lookup builds a file name from whatever value that preference
            // then holds.
            user = readCachedUserInfo(SharedPreferencesUtils.readEmplno(Global.getInstance()));
            return user;
        }
        return user;
    }

    //退出登录，清空用户信息，保留帐号
    public static void logout() {
        // This runs before getUserInstance. When the user is already in memory its memid is still
        // used; otherwise the cache lookup uses the emplno that was just overwritten with "".
        keepLoginInfo("", "", "");//清除密码等相关信息;
        User u = Global.getUserInstance();
        if (u != null) {
            // Both writes start background threads and overwrite the files with a serialized null.
            // They may finish after logout has returned.
            Global.writeCachedUserInfo(u.getMemid(), null);
            Global.writeCachedPermissionInfo(u.getMemid(), null);
        }
        // Clearing the field makes the next getUserInstance go back to the cache, which now holds
        // null for this member.
        user = null;
        //停止极光推送
        try {
            // Push is stopped only when it is still running. Any exception is printed and ignored,
            // so logout never fails on this step.
            if(!JPushInterface.isPushStopped(Global.getInstance())) {
                JPushInterface.stopPush(getInstance().getApplicationContext());
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public static void setUserInstance(User userinstance) {
        // Only the in-memory field changes. To survive a restart, callers must also call
        // writeCachedUserInfo.
        Global.user = userinstance;
    }

    /*
 *写入User对象到本地缓存中做持久化
 */
    public static void writeCachedUserInfo(final String usercode, final User user) {
        // Each call starts its own thread and returns at once. Two calls for the same usercode
        // write the same file with no ordering between them.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Must match the "u" prefix used by readCachedUserInfo. A null usercode gives the
                // name of "unull".
                File file = new File(FileUtils.getCaches(), getBase64("u" + usercode));
                ObjectOutputStream oos = null;
                try {
                    oos = new ObjectOutputStream(new FileOutputStream(file));
                    oos.writeObject(user);
                } catch (Exception e) {
                } finally {
                    if (oos != null) {
                        try {
                            oos.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
        }).start();
    }

    /*读取本地保存的权限数据Strlist信息*/
    public static ArrayList<String> readCachedPermissionInfo(String usercode) {
        // Same scheme as the user cache with prefix "p". For example, "42" gives "p42", whose
        // bytes 0x70 0x34 0x32 encode to "cDQy", so user and permission files for one member never
        // share a name.
        File file = new File(FileUtils.getCaches(), getBase64("p" + usercode));
        ObjectInputStream ois = null;
        ArrayList<String> u = null;
        try {
            ois = new ObjectInputStream(new FileInputStream(file));
            // The cast checks only that the object is an ArrayList. The element type is not
            // checked here, so a list holding non-String values would fail later, when an element
            // is used as a String.
            u = (ArrayList<String>) ois.readObject();
            return u;
        } catch (Exception e) {
            return null;
        } finally {
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e) {
                    return null;
                }
            }
        }
    }

    /*
     *写入Strlist对象到本地缓存中做持久化
     */
    public static void writeCachedPermissionInfo(final String usercode, final ArrayList<String> list) {
        // Runs on its own thread like writeCachedUserInfo. Passing null, as logout does, stores a
        // serialized null that reads back as null.
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = new File(FileUtils.getCaches(), getBase64("p" + usercode));
                ObjectOutputStream oos = null;
                try {
                    oos = new ObjectOutputStream(new FileOutputStream(file));
                    oos.writeObject(list);
                } catch (Exception e) {
                } finally {
                    if (oos != null) {
                        try {
                            oos.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
        }).start();
    }

    /*
*Base64编码，返回编码后的字符串
*/
    public static String getBase64(String str) {
        // UTF-8 support is required on every Java platform, so the catch branch does not run in
        // practice and the result is null only in theory. A null str throws before the try.
        byte[] b = null;
        String s = null;
        try {
            // Encoding from UTF-8 bytes keeps the result the same on every device, whatever its
            // default charset.
            b = str.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (b != null) {
            s = new BASE64Encoder().encode(b);
        }
        return s;
    }

    /*
   *Base64解码，返回原字符串
   */
    public static String getFromBase64(String s) {
        byte[] b = null;
        String result = null;
        // A null input returns null without decoding.
        if (s != null) {
            BASE64Decoder decoder = new BASE64Decoder();
            try {
                // Malformed input is printed and ignored, leaving result null, so callers must
                // handle null for bad input as well as for null input.
                b = decoder.decodeBuffer(s);
                result = new String(b, "utf-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    @Override
    public void onCreate() {
        // Records the state "N" on every cold start, before any other setup.
        SharedPreferencesUtils.keepState(this, "N");
        //环信初始化
        DemoHelper.getInstance().init(this);
        //debug模式
        JPushInterface.setDebugMode(true);
        //初始化极光
        JPushInterface.init(this);
        // Configures call quality through EMClient after DemoHelper has been initialised in the
        // steps above, and before super.onCreate runs.
        initCallOptions();
        super.onCreate();
        // Exceptions that reach AQuery's handler are shown to the user as a toast with the
        // exception message instead of propagating.
        AQUtility.setExceptionHandler(new Thread.UncaughtExceptionHandler() {

            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                MToast.showToast(getBaseContext(), ex.getMessage(), 2000);
            }
        });
        // At most 8 AQuery network requests run at the same time.
        AjaxCallback.setNetworkLimit(8);
        // Cache limits of 0 keep AQuery from holding bitmaps in its memory caches. 4900 pixels
        // matches a 70 × 70 image.
        BitmapAjaxCallback.setIconCacheLimit(0);
        BitmapAjaxCallback.setCacheLimit(0);
        BitmapAjaxCallback.setPixelLimit(4900);
        BitmapAjaxCallback.setMaxPixelLimit(0);
        // The same directory also holds the serialized user and permission files. The image disk
        // cache names its files by MD5, which keeps them apart from the Base64 names used for
        // those files.
        File cacheDir = FileUtils.getCaches();

        // Decoded images are capped at 480 × 800 in memory and on disk. Five threads load them,
        // and LIFO order serves the most recently requested image first, which suits scrolling
        // lists.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .memoryCacheExtraOptions(480, 800)
                .diskCacheExtraOptions(480, 800, null)
                .threadPoolSize(5)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .diskCache(new UnlimitedDiscCache(cacheDir))
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .imageDecoder(new BaseImageDecoder(false))
                .writeDebugLogs()
                .build();
        ImageLoader.getInstance().init(config);
        // Turns off the library's logging after the builder has enabled debug logs, so the
        // writeDebugLogs setting has no visible effect.
        L.disableLogging();

        // 获取动态域名并保存
        AjaxParams params = new AjaxParams();
        params.put("command", "domain");
        FinalHttp fh = new FinalHttp();

        // The request is asynchronous and nothing in onCreate waits for it. Requests made before
        // the response arrives see whatever address was stored by an earlier run.
        fh.post(URLL, params, new AjaxCallBack<Object>() {

            @Override
            public void onSuccess(Object t) {
                System.out.println("我的冬天域名" + t);
                try {
                    // The response text is parsed as JSON and its "data" string is stored as the
                    // URL preference. If parsing fails, the stack trace is printed and the
                    // previously stored value stays.
                    JSONObject jsonObj = new JSONObject(t + "");
                    String url = jsonObj.getString("data");
                    System.out.println("我的动态域名" + url);
                    SharedPreferencesUtils.keepURL(Global.this.getApplicationContext(), url);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Only onSuccess is overridden, so a failed request leaves the stored URL
                // unchanged and reports nothing.
                super.onSuccess(t);
            }
        });

        // Set last, so instance stays null throughout onCreate. The domain callback therefore uses
        // Global.this instead of getInstance().
        instance = this;
    }
    /**
     * Fixes outgoing video at 640 × 480, keeps the bitrate between 150 and 1500 kbps and the frame
     * rate at up to 30. It sends a push when the other side is offline and prefers MOV for
     * recorded calls.
     */
    private void initCallOptions(){
        //固定视频分辨率
        EMClient.getInstance().callManager().getCallOptions().enableFixedVideoResolution(true);
        //设置最大的码率
        EMClient.getInstance().callManager().getCallOptions().setMaxVideoKbps(1500);
        //设置最小的码率
        EMClient.getInstance().callManager().getCallOptions().setMinVideoKbps(150);

        //设置分辨率
        EMClient.getInstance().callManager().getCallOptions().setVideoResolution(640,480);

        //设置目标帧率
        EMClient.getInstance().callManager().getCallOptions().setMaxVideoFrameRate(30);

        //对方离线时发送推送
        EMClient.getInstance().callManager().getCallOptions().setIsSendPushIfOffline(true);
        EMClient.getInstance().callManager().getVideoCallHelper().setPreferMovFormatEnable(true);
    }

    @Override
    public void onLowMemory() {
        // Only AQuery's bitmap cache is cleared. The ImageLoader caches set up in onCreate are
        // left as they are.
        BitmapAjaxCallback.clearCache();
    }

    // 1、用户检查电话是否存在
    public static void checkmobile(AQuery aq, String mobilephone, String checktype,OnResultReturnListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command", "checkmobile");
        params.put("mobilephone", mobilephone);
        params.put("checktype", checktype);
        new MAQuery<JSONObject>().ajax(true, aq, "UserService?", params, JSONObject.class, new MAjaxCallback(aq.getContext(), listener));
    }

    // 2、用户注册
    public static void regist(AQuery aq, String psw1, String mobilephone, String mobilecode, String requestfrom, String pmemid,OnResultReturnListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command", "regist");
        // The password is hashed with MD5 twice before sending. Both keys come from psw1, so psw1
        // and psw2 always match; any confirmation check has to happen before this call.
        params.put("psw1", MD5Util.MD5(MD5Util.MD5(psw1)));
        params.put("psw2", MD5Util.MD5(MD5Util.MD5(psw1)));
        params.put("mobilephone", mobilephone);
        params.put("pmemid", pmemid);
        params.put("mobilecode", mobilecode);
        params.put("requestfrom", requestfrom);
        params.put("sysverson", "Android" + SystemUtils.getSystemVersion());
        // Device id, system version, local IP and app version are read from the device when the
        // request is built, not supplied by the caller.
        params.put("devid", SystemUtils.getIMEI(aq.getContext()));
        // The community id is a fixed value for every registration, while hotline takes it from
        // the caller.
        params.put("communityguid", "C3BA2AC6-F990-4066-B7F3-508D5A280B7F");
        params.put("ipaddress", SystemUtils.getLocalIpAddress());
        params.put("appversion", SystemUtils.getAppVersion(aq.getContext()));
        new MAQuery<JSONObject>().ajax(true, aq, "UserService?", params, JSONObject.class, new MAjaxCallback(aq.getContext(), listener));
    }

    // 3、用户登录
    public static void login(AQuery aq, String passward, String mobilephone,OnResultReturnListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command", "login");
        // Uses the same double MD5 as regist, so a password registered here hashes to the same
        // value at login. The key name is spelled as the server receives it.
        params.put("passward", MD5Util.MD5(MD5Util.MD5(passward)));
        params.put("mobilephone", mobilephone);
        // requestfrom is always "OP" here, as in the message and expert requests.
        params.put("requestfrom", "OP");
        params.put("sysverson", "Android" + SystemUtils.getSystemVersion());
        params.put("devid", SystemUtils.getIMEI(aq.getContext()));
        params.put("ipaddress", SystemUtils.getLocalIpAddress());
        params.put("appversion", SystemUtils.getAppVersion(aq.getContext()));
        new MAQuery<JSONObject>().ajax(true, aq, "UserService?", params, JSONObject.class, new MAjaxCallback(aq.getContext(), listener));
    }

    // 4、忘记密码
    public static void forgetpassword(AQuery aq, String pswnew1, String pswnew2, String mobilephone, String mobilecode,OnResultReturnListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command", "forgetpassword");
        // Each new password is hashed separately, so the server compares the two hashes. A
        // mismatch is visible only as different digests.
        params.put("pswnew1", MD5Util.MD5(MD5Util.MD5(pswnew1)));
        params.put("pswnew2", MD5Util.MD5(MD5Util.MD5(pswnew2)));
        params.put("mobilephone", mobilephone);
        params.put("mobilecode", mobilecode);
        new MAQuery<JSONObject>().ajax(true, aq, "UserService?", params, JSONObject.class, new MAjaxCallback(aq.getContext(), listener));
    }

    // 5、修改密码
    public static void changepassword(AQuery aq, String pswnew1, String pswnew2, String mobilephone, String mobilecode,OnResultReturnListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command", "changepassword");
        params.put("pswnew1", MD5Util.MD5(MD5Util.MD5(pswnew1)));
        params.put("pswnew2", MD5Util.MD5(MD5Util.MD5(pswnew2)));
        params.put("mobilephone", mobilephone);
        params.put("mobilecode", mobilecode);
        new MAQuery<JSONObject>().ajax0(true, aq, "UserService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }

    // 6、商城:删除购物车
    public static void shopcardel(AQuery aq, String parent,OnResultReturnListener listener) {
        // The item to remove is identified by the parent value.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command", "shopcardel");
        params.put("parent", parent);
        new MAQuery<JSONObject>().ajax0(true, aq, "ShopService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }

    // 7、商城:商品分类
    public static void parttype(AQuery aq, String shop,OnResultReturnListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command", "parttype");
        params.put("shop", shop);
        new MAQuery<JSONObject>().ajax0(true, aq, "ShopService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }

    // 8、商城:商品列表
    public static void partlist(AQuery aq, String shop, String parttype,String parentname,OnResultReturnListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command", "partlist");
        params.put("shop", shop);
        params.put("parttype", parttype);
        params.put("parentname", parentname);
        new MAQuery<JSONObject>().ajax0(true, aq, "ShopService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }

    // 9、商城:添加购物车
    public static void shopcaradd(AQuery aq, String parent, String num,OnResultReturnListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command", "shopcaradd");
        params.put("parent", parent);
        params.put("num", num);
        new MAQuery<JSONObject>().ajax0(true, aq, "ShopService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }

    // 10、商城:购物车列表
    public static void shopcarlist(AQuery aq, String shop,OnResultReturnListener listener) {
        // Lists the cart for the given shop. shopcarclean sends the same single key to empty it.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command", "shopcarlist");
        params.put("shop", shop);
        new MAQuery<JSONObject>().ajax0(true, aq, "ShopService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }

    // 11、商城:更新购物车
    public static void shopcarupd(AQuery aq, String parent, String num,OnResultReturnListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command", "shopcarupd");
        params.put("parent", parent);
        params.put("num", num);
        new MAQuery<JSONObject>().ajax0(true, aq, "ShopService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }

    // 12、商城:清空购物车
    public static void shopcarclean(AQuery aq, String shop,OnResultReturnListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command", "shopcarclean");
        params.put("shop", shop);
        new MAQuery<JSONObject>().ajax0(true, aq, "ShopService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }

    // 13、商城:商城列表
    public static void shoplist(AQuery aq,OnResultReturnListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command", "shoplist");
        new MAQuery<JSONObject>().ajax0(true, aq, "ShopService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }
    // 13、商城:限时特卖列表
    public static void timelimitsalelist(AQuery aq,String shop,OnResultReturnListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command", "timelimitsalelist");
        params.put("shop", shop);
        new MAQuery<JSONObject>().ajax0(true, aq, "ShopService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }

    // 14、商城:商品明细
    public static void partdetail(AQuery aq, String parent,OnResultReturnListener listener) {
        // Looks up one item by parent. The favourite add and remove requests use the same key.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command", "partdetail");
        params.put("parent", parent);
        new MAQuery<JSONObject>().ajax0(true, aq, "ShopService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }

    // 15、商城:添加收藏
    public static void favoriteadd(AQuery aq, String parent,OnResultReturnListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command", "favoriteadd");
        params.put("parent", parent);
        new MAQuery<JSONObject>().ajax0(true, aq, "ShopService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }

    // 16、商城:删除收藏
    public static void favoritedel(AQuery aq, String parent,OnResultReturnListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command", "favoritedel");
        params.put("parent", parent);
        new MAQuery<JSONObject>().ajax0(true, aq, "ShopService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }

    // 17、添加收货地址
    public static void addressadd(AQuery aq, String city, String address,
                                  String addressno, String contact, String telno, String sex, OnResultReturnListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command", "addressadd");
        params.put("province", "辽宁");
        params.put("city", city);
        params.put("address", address);
        params.put("addressno", addressno);
        params.put("contact", contact);
        params.put("telno", telno);
        params.put("districtq", "");
        params.put("town", "");
        params.put("mark", "");
        params.put("sex", sex);
        new MAQuery<JSONObject>().ajax0(true, aq, "UserService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }

    // 18、编辑收货地址
    public static void addressmod(AQuery aq, String city, String address, String addressno, String contact, String telno, String sex, String addseq,OnResultReturnListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command", "addressmod");
        params.put("province", "辽宁");
        params.put("city", city);
        params.put("address", address);
        params.put("addressno", addressno);
        params.put("contact", contact);
        params.put("telno", telno);
        params.put("districtq", "");
        params.put("town", "");
        params.put("addseq", addseq);
        params.put("mark", "");
        params.put("sex", sex);
        new MAQuery<JSONObject>().ajax0(true, aq, "UserService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }

    // 19、地址列表
    public static void addresslist(AQuery aq,OnResultReturnListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command", "addresslist");
        new MAQuery<JSONObject>().ajax0(true, aq, "UserService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }

    // 20、设置默认收货地址
    public static void addressdefault(AQuery aq, String addseq,OnResultReturnListener listener) {
        // addseq selects the address, as in addressmod and addressdel.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command", "addressdefault");
        params.put("addseq", addseq);
        new MAQuery<JSONObject>().ajax0(true, aq, "UserService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }

    // 21、删除收货地址
    public static void addressdel(AQuery aq, String addseq,OnResultReturnListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command", "addressdel");
        params.put("addseq", addseq);
        new MAQuery<JSONObject>().ajax0(true, aq, "UserService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }

    // 22、商城信息
    public static void shopinfo(AQuery aq, String shop,OnResultReturnListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command", "shopinfo");
        params.put("shop", shop);
        new MAQuery<JSONObject>().ajax0(true, aq, "ShopService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }

    // 23、购物车商品信息
    public static void shopamtinfo(AQuery aq, String goods, String shipmet,OnResultReturnListener listener) {
        // Takes the goods and shipping method and returns the server's amounts. The client
        // computes nothing here.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command", "shopamtinfo");
        params.put("goods", goods);
        params.put("shipmet", shipmet);
        new MAQuery<JSONObject>().ajax0(true, aq, "ShopService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }

    // 24、提交订单
    public static void makesureord(AQuery aq, String autroomguid,
                                   String bz, String goods, String shipmet, String payment, String money, String addseq,OnResultReturnListener listener) {
        // The money string comes from the caller as it stands and is not recalculated from goods
        // here, so it must match what the server expects for this order.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command", "makesureord");
        params.put("bz", bz);
        params.put("autroomguid", autroomguid);
        params.put("payment", payment);
        params.put("money", money);
        params.put("goods", goods);
        params.put("shipmet", shipmet);
        params.put("addseq", addseq);
        new MAQuery<JSONObject>().ajax0(true, aq, "ShopService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }

    // 25、获取物业费缴费方式
    public static void getpropertypayment(AQuery aq, String chargeids, String docno,OnResultReturnListener listener) {
        // The dotted command name still goes to ShopService. The home service payment request
        // sends a similarly shaped command to CommunityService instead.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command", "property.charges.payment");
        params.put("chargeids", chargeids);
        params.put("docno", docno);
        new MAQuery<JSONObject>().ajax0(true, aq, "ShopService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }
    // 25、支付检查
    public static void paycheck(AQuery aq, String docno,
                                String money, String payment, String ifbalance,OnResultReturnListener listener) {
        // ifbalance goes out as the caller's string, with no boolean conversion here.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command", "paycheck");
        params.put("payment", payment);
        params.put("money", money);
        params.put("docno", docno);
        params.put("ifbalance", ifbalance);
        new MAQuery<JSONObject>().ajax0(true, aq, "ShopService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }
    // 26、获取支付方式
    public static void payment(AQuery aq, String docno,OnResultReturnListener listener) {
        // Same shape as getpropertypayment, but with a shop command and without chargeids.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command", "shop.charges.payment");
        params.put("docno", docno);
        new MAQuery<JSONObject>().ajax0(true, aq, "ShopService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }

    // 27、订单列表
    public static void myorder(Boolean isNeedLoading, AQuery aq, String shop, String docno, String shopatt,OnResultReturnListener listener) {
        // The first argument controls the loading flag, so list refreshes can run without it. A
        // null Boolean is passed through unchanged.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command", "myorder");
        params.put("docno", docno);
        params.put("shop", shop);
        params.put("shopatt", shopatt);
        new MAQuery<JSONObject>().ajax0(isNeedLoading, aq, "ShopService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }

    // 28、删除订单
    public static void docnodelete(AQuery aq, String docno,OnResultReturnListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command", "docnodelete");
        params.put("docno", docno);
        new MAQuery<JSONObject>().ajax0(true, aq, "ShopService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }

    // 30、取消订单
    public static void docnocancel(AQuery aq, String docno,OnResultReturnListener listener) {
        // Each of these order actions sends only the command and docno and differs only in the
        // command name.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command", "docnocancel");
        params.put("docno", docno);
        new MAQuery<JSONObject>().ajax0(true, aq, "ShopService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }

    // 31、确认到货
    public static void docnoarrive(AQuery aq, String docno,OnResultReturnListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command", "docnoarrive");
        params.put("docno", docno);
        new MAQuery<JSONObject>().ajax0(true, aq, "ShopService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }
    public static void commonexpositorylists(AQuery aq, String command, String docno,OnResultReturnListener listener) {
        // docno must not be null, because equals is called on it. Passing "" leaves the key out
        // entirely, and the command is whatever the caller passes.
        HashMap<String, Object> params = new HashMap<String, Object>();
        if (!docno.equals("")){
            params.put("docno", docno);
        }
        params.put("command", command);
        new MAQuery<JSONObject>().ajax0(true, aq, "ShopService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }

    // 32、提交评价
    public static void docnoappraisedo(AQuery aq, String docno, String starnum, String starmark,OnResultReturnListener listener) {
        // Sends with the loading flag set to false, as does docnoappraisesearch.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command", "docnoappraisedo");
        params.put("docno", docno);
        params.put("starnum", starnum);
        params.put("starmark", starmark);
        new MAQuery<JSONObject>().ajax0(false, aq, "ShopService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }

    // 33、获取评价
    public static void docnoappraisesearch(AQuery aq, String docno,OnResultReturnListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command", "docnoappraisesearch");
        params.put("docno", docno);
        new MAQuery<JSONObject>().ajax0(false, aq, "ShopService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }

    // 34、身份证信息有效性校验
    public static void identityidinfo(AQuery aq, String identityid,OnResultReturnListener listener) {
        // The medical requests below all go to the "HisService?" path.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command", "identityidinfo");
        params.put("identityid", identityid);
        new MAQuery<JSONObject>().ajax0(true, aq, "HisService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }

    // 35、获取证件类型
    public static void cardtypelist(AQuery aq,OnResultReturnListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command", "cardtypelist");
        new MAQuery<JSONObject>().ajax0(true, aq, "HisService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }

    // 36、获取就诊人信息
    public static void patientget(AQuery aq, String patientid,OnResultReturnListener listener) {
        // patientid must not be null; "" leaves it out, so the same call either fetches one
        // patient or makes a request without an id.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command", "patientget");
        if (!patientid.equals("")) {
            params.put("patientid", patientid);
        }
        new MAQuery<JSONObject>().ajax0(true, aq, "HisService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }

    // 37、获取就诊人数量限制
    public static void patientnuminfo(AQuery aq,OnResultReturnListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command", "patientnuminfo");
        new MAQuery<JSONObject>().ajax0(true, aq, "HisService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }

    // 38、删除就诊人
    public static void patientdel(AQuery aq, String patientid,OnResultReturnListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command", "patientdel");
        params.put("patientid", patientid);
        new MAQuery<JSONObject>().ajax0(true, aq, "HisService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }

    // 39、设置默认就诊人
    public static void patientdefault(AQuery aq, String patientid,OnResultReturnListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command", "patientdefault");
        params.put("patientid", patientid);
        new MAQuery<JSONObject>().ajax0(true, aq, "HisService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }

    // 40、编辑就诊人
    public static void patientmod(AQuery aq, String patientid,
                                  String ybcardnum, String jzcardnum,OnResultReturnListener listener) {
        // Sends only the two card numbers that can change, together with patientid.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command", "patientmod");
        params.put("patientid", patientid);
        params.put("ybcardnum", ybcardnum);
        params.put("jzcardnum", jzcardnum);
        new MAQuery<JSONObject>().ajax0(true, aq, "HisService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }

    // 41、增加就诊人
    public static void patientadd(AQuery aq, String identityid, String name,
                                  String telphone, String cardtype, String cardnum,OnResultReturnListener listener) {
        // cardtype is the value the user picked from the list that cardtypelist returns.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command", "patientadd");
        params.put("identityid", identityid);
        params.put("name", name);
        params.put("telphone", telphone);
        params.put("cardtype", cardtype);
        params.put("cardnum", cardnum);
        new MAQuery<JSONObject>().ajax0(true, aq, "HisService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }

    // 42、就诊人认证
    public static void patientauthen(AQuery aq, String patientid,
                                     String imagename1, String imagename2,OnResultReturnListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // imagename1 and imagename2 are the names the caller passes, such as names returned by
        // uploadPic.
        params.put("command", "patientauthen");
        params.put("patientid", patientid);
        params.put("imagename1", imagename1);
        params.put("imagename2", imagename2);
        new MAQuery<JSONObject>().ajax0(true, aq, "HisService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }
    // 43、上传图片
    public static void uploadPic(AQuery aq, String reqtype, String filename,
                                 File file,OnResultReturnListener2 listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // The file is attached only when it exists as a regular file. Otherwise the request is
        // still sent, with no file parameter.
        if (file != null && file.isFile() && file.exists()) {
            params.put("file", file);
        }
        // reqtype and filename are joined into the query string as given, with no URL encoding, so
        // spaces or '&' in them change the query. The response is read as a String and handed to
        // an OnResultReturnListener2.
        new MAQuery<String>().ajax00(true, aq, "/filesmanager/upload/do?maxfilesize=1&reqtype="+reqtype+"&filename="+filename, params, String.class,new MAjaxCallback2(listener));
    }
    // 44、上传语音
    public static void uploadvoice(AQuery aq, String reqtype, String filename,
                                 File file, String docno, OnResultReturnListener2 listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
            // Unlike uploadPic, the file is put in the map unconditionally, even when it is null
            // or missing.
            params.put("file", file);

        // Allows a maxfilesize of 10000000 against uploadPic's 1 and adds docno to the query, with
        // the same unencoded concatenation.
        new MAQuery<String>().ajax00(true, aq, "/filesmanager/upload/do?maxfilesize=10000000&reqtype="+reqtype+"&filename="+filename+"&docno="+docno, params, String.class,new MAjaxCallback2(listener));
    }

    // 45、名医动态-----获取部位
    public static void getBodyList(AQuery aq, String sex, OnResultReturnListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command", "bodypart");
        params.put("sex", sex);
        // Passes the full HealthService address instead of a service path.
        new MAQuery<JSONObject>().ajax(true, aq, HealthService, params,
                JSONObject.class, new MAjaxCallback(aq.getContext(), listener));
    }

    // 46、名医动态-----获取部位症状
    public static void getBodyList2(AQuery aq, String sex,String bodypart, OnResultReturnListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // Sends the sex and body part together; getDisease then adds the symptom.
        params.put("command", "bodypartsymptom");
        params.put("sex", sex);
        params.put("bodypart", bodypart);
        new MAQuery<JSONObject>().ajax(true, aq, HealthService, params,
                JSONObject.class, new MAjaxCallback(aq.getContext(), listener));
    }

    // 47、名医动态-----根据症状获取疾病
    public static void getDisease(AQuery aq, String sex,String bodypart,String symptom, OnResultReturnListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // Each step in this chain sends the values of the one before plus one new key: sex, then
        // bodypart, then symptom.
        params.put("command", "symptomdisease");
        params.put("sex", sex);
        params.put("bodypart", bodypart);
        params.put("symptom", symptom);
        new MAQuery<JSONObject>().ajax(true, aq, HealthService, params,
                JSONObject.class, new MAjaxCallback(aq.getContext(), listener));
    }

    // 48、名医动态-----获取疾病详情
    public static void getDiseaseDetail(AQuery aq, String disease,OnResultReturnListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // Needs only the disease value; sex and body part are not sent again.
        params.put("command", "diseasedetail");
        params.put("disease", disease);
        new MAQuery<JSONObject>().ajax(true, aq, HealthService, params,
                JSONObject.class, new MAjaxCallback(aq.getContext(), listener));
    }

    // 49、导航标题
    public static void hosnav(AQuery aq, OnResultReturnListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command", "hosnav");
        new MAQuery<JSONObject>().ajax(true, aq, "UserService?", params, JSONObject.class, new MAjaxCallback(aq.getContext(), listener));
    }

    // 50、未读消息数
    public static void unreadmsgnum(AQuery aq, OnResultReturnListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // The message requests below go to "MsgService?", and most of them mark requestfrom as
        // "OP".
        params.put("command", "unreadmsgnum");
        params.put("requestfrom", "OP");
        new MAQuery<JSONObject>().ajax0(true, aq, "MsgService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }

    // 51、获取一般配置
    public static void pagecommon(AQuery aq, String page,OnResultReturnListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command", "pagecommon");
        params.put("page", page);
        new MAQuery<JSONObject>().ajax0(true, aq, "MsgService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }

    // 52、bmi测试
    public static void bmitest(AQuery aq, String height, String weight,OnResultReturnListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command", "bmitest");
        // Height and weight go out as strings, so units and the BMI calculation are left to the
        // server.
        params.put("height", height);
        params.put("weight", weight);
        new MAQuery<JSONObject>().ajax0(true, aq, "MsgService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }

    // 53、获取配置项
    public static void pagelogin(AQuery aq, String page,OnResultReturnListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // Sends the same page key as pagecommon under a different command.
        params.put("command", "pagelogin");
        params.put("page", page);
        new MAQuery<JSONObject>().ajax0(true, aq, "MsgService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));

    }

    // 54、发现-----获取活动或资讯列表
    public static void searchactivity(AQuery aq, String carmtype, OnResultReturnListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command", "searchactivity");
        params.put("carmtype", carmtype);
        // The loading flag is fixed to false here, while activitydetail uses true.
        new MAQuery<JSONObject>().ajax(false, aq, "ActivityService?", params, JSONObject.class, new MAjaxCallback(aq.getContext(), listener));
    }

    // 55、发现-----获取活动详情
    public static void activitydetail(AQuery aq, String camid, OnResultReturnListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command", "activitydetail");
        params.put("camid", camid);
        new MAQuery<JSONObject>().ajax0(true, aq, "ActivityService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }

    // 56、健康热线
    public static void hotline(boolean isNeedLoading, AQuery aq, String teltype, String communityguid, OnResultReturnListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command", "hotline");
        params.put("teltype", teltype);
        // communityguid comes from the caller here, while regist sends a fixed one.
        params.put("communityguid", communityguid);
        new MAQuery<JSONObject>().ajax(isNeedLoading, aq, "MsgService?", params, JSONObject.class, new MAjaxCallback(aq.getContext(), listener));
    }

    // 57、联系我们
    public static void contactus(boolean isNeedLoading, AQuery aq, OnResultReturnListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // Sends only the command. The caller chooses whether the loading flag is shown.
        params.put("command", "contactus");
        new MAQuery<JSONObject>().ajax(isNeedLoading, aq, "MsgService?", params, JSONObject.class, new MAjaxCallback(aq.getContext(), listener));
    }

    // 58、商城:商城分类
    public static void shopclasslist(AQuery aq,OnResultReturnListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command", "shopclasslist");
        new MAQuery<JSONObject>().ajax(true, aq, "ShopService?", params, JSONObject.class, new MAjaxCallback(aq.getContext(), listener));
    }

    // 59、商城:评价列表
    public static void shopappraiselist(Boolean isNeedLoading, AQuery aq, String shop,OnResultReturnListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command", "shopappraiselist");
        params.put("shop", shop);
        // The loading flag is the caller's Boolean, passed through as it stands.
        new MAQuery<JSONObject>().ajax0(isNeedLoading, aq, "ShopService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }

    // 60、获取周边商家
    public static void aroundshop(AQuery aq,OnResultReturnListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command", "aroundshop");

        new MAQuery<JSONObject>().ajax0(true, aq, "ShopService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }

    // 61、获取周边大类
    public static void aroundclassone(AQuery aq,OnResultReturnListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command", "aroundclassone");

        new MAQuery<JSONObject>().ajax0(true, aq, "ShopService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }

    // 62、获取周边小类
    public static void aroundclasstwo(AQuery aq, String aroundclassone,OnResultReturnListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command", "aroundclasstwo");
        params.put("aroundclassone", aroundclassone);

        new MAQuery<JSONObject>().ajax0(true, aq, "ShopService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }

    // 63、获取周边列表
    public static void aroundshoplist(AQuery aq, String smlclass, String bigclass, String aroundclasstwo, String intelligen,OnResultReturnListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // All four filters are always sent. Callers pass "" for the ones they do not use.
        params.put("command", "aroundshoplist");
        params.put("smlclass", smlclass);
        params.put("bigclass", bigclass);
        params.put("aroundclasstwo", aroundclasstwo);
        params.put("intelligen", intelligen);

        new MAQuery<JSONObject>().ajax0(true, aq, "ShopService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }

    // 64、获取智能排序
    public static void intelligenorder(AQuery aq,OnResultReturnListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command", "intelligenorder");

        new MAQuery<JSONObject>().ajax0(true, aq, "ShopService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }

    // 65、消息列表
    public static void msglist(Boolean isNeedLoading, AQuery aq,OnResultReturnListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // Lists messages with the caller's loading flag. msgdelete, msgread and msgdetail then
        // address one message by msgid.
        params.put("command", "msglist");
        params.put("requestfrom", "OP");

        new MAQuery<JSONObject>().ajax0(isNeedLoading, aq, "MsgService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }

    //66、消息删除
    public static void msgdelete(AQuery aq,String msgid,OnResultReturnListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command", "msgdelete");
        params.put("requestfrom", "OP");
        params.put("msgid", msgid);

        new MAQuery<JSONObject>().ajax0(true, aq, "MsgService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }

    // 67、更改消息状态为已读
    public static void msgread(AQuery aq,String msgid,OnResultReturnListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command", "msgread");
        params.put("msgid", msgid);
        params.put("requestfrom", "OP");
        new MAQuery<JSONObject>().ajax0(true, aq, "MsgService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }

    // 68、消息详情
    public static void msgdetail(AQuery aq,String msgid,OnResultReturnListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command", "msgdetail");
        params.put("msgid", msgid);
        params.put("requestfrom", "OP");
        new MAQuery<JSONObject>().ajax0(true, aq, "MsgService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }

    // 69、个人中心修改个人信息
    public static void changeuserinfo(AQuery aq,String imagename, String sex, String memname,OnResultReturnListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command", "changeuserinfo");
        params.put("imagename", imagename);
        params.put("sex", sex);
        params.put("memname", memname);
        new MAQuery<JSONObject>().ajax0(true, aq, "UserService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));

    }

    // 70、居家----获取一级分类
    public static void homebiglist(AQuery aq,OnResultReturnListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // The home service requests below go to "CommunityService?" and use dotted command names.
        params.put("command", "home.service.big.list");
        new MAQuery<JSONObject>().ajax0(true, aq, "CommunityService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }

    // 71、居家----获取二级分类
    public static void homesmalllist(AQuery aq, String homebigclassid,OnResultReturnListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command", "home.service.small.list");
        // homebigclassid is an id taken from the response to homebiglist.
        params.put("homebigclassid", homebigclassid);
        new MAQuery<JSONObject>().ajax0(true, aq, "CommunityService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }

    // 72、获取二级分类某类下详细的信息
    public static void chargesinfo(AQuery aq, String goods, String ifpoint,OnResultReturnListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command", "home.charges.info");
        params.put("goods", goods);
        // ifpoint goes out as the caller's string, as it does in makeorder.
        params.put("ifpoint", ifpoint);
        new MAQuery<JSONObject>().ajax0(true, aq, "CommunityService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }

    // 73、居家服务 获取可服务日期
    public static void servicetime(AQuery aq,OnResultReturnListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command", "home.charges.servicetime");
        new MAQuery<JSONObject>().ajax0(true, aq, "CommunityService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }

    // 74、居家服务下单
    public static void makeorder(AQuery aq, String patientid, String goods, String ifpoint,
                                 String remark, String servicedate,OnResultReturnListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // Sends servicedate as the caller's string, typically one of the dates returned by
        // servicetime, together with the patient and goods.
        params.put("command", "home.charges.makeorder");
        params.put("goods", goods);
        params.put("patientid", patientid);
        params.put("remark", remark);
        params.put("servicedate", servicedate);
        params.put("ifpoint", ifpoint);
        new MAQuery<JSONObject>().ajax0(true, aq, "CommunityService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }

    // 75、获取支付方式
    public static void chargespayment(AQuery aq, String docno,OnResultReturnListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command", "home.charges.payment");
        params.put("docno", docno);
        new MAQuery<JSONObject>().ajax0(true, aq, "CommunityService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }

    // 76、支付检查接口
    public static void chargespaycheck(AQuery aq, String docno, String payment,
                                       String ifbalance,OnResultReturnListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // Unlike paycheck, no money key is sent; only docno, payment and ifbalance go out.
        params.put("command", "home.charges.paycheck");
        params.put("docno", docno);
        params.put("payment", payment);

        params.put("ifbalance", ifbalance);
        new MAQuery<JSONObject>().ajax0(true, aq, "CommunityService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }

    // 77、居家订单列表
    public static void homeorder(Boolean isNeedLoading, AQuery aq, String docno,OnResultReturnListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command", "home.order");
        params.put("docno", docno);
        new MAQuery<JSONObject>().ajax0(isNeedLoading, aq, "CommunityService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }
    // 78、我的接种
    public static void vaccine(AQuery aq, String vdate, String vname,String ifnear,OnResultReturnListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // Reads vaccinations with vdate, vname and ifnear through the older ajax path.
        params.put("command",  "vaccine");
        params.put("vdate",vdate);
        params.put("vname",vname);
        params.put("ifnear",ifnear);
        new MAQuery<JSONObject>().ajax(false, aq, "MsgService?", params, JSONObject.class, new MAjaxCallback(aq.getContext(), listener));
    }

    //79、新增疫苗提醒
    public static void vaccineRemind(AQuery aq,String vdate,String vname,OnResultReturnListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // Sends the same date and name values as vaccine, but under the keys vaccinedate and
        // vaccinename.
        params.put("command",  "vacremind");
        params.put("vaccinedate",vdate);
        params.put("vaccinename",vname);
        new MAQuery<JSONObject>().ajax0(false, aq, "MsgService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }
    //80、收藏夹列表
    public static void favoritelist(Boolean isNeedLoading, AQuery aq, OnResultReturnListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command", "favoritelist");
        new MAQuery<JSONObject>().ajax0(isNeedLoading,aq, "ShopService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }

    //81、意见反馈
    public static void suggestion(AQuery aq, String type, String content, OnResultReturnListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // requestfrom is "OP" and the feedback type goes out as the caller's string.
        params.put("command", "suggestion");
        params.put("type", type);
        params.put("content",content);
        params.put("requestfrom","OP");
        new MAQuery<JSONObject>().ajax0(true,aq, "MsgService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }

    //82、变更登录方式重新登录请求
    public static void loginreapply(AQuery aq, String memid, String guid, OnResultReturnListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // Sends memid and guid exactly as passed, with no value read from the cached user.
        params.put("command", "loginreapply");
        params.put("guid",guid);
        params.put("memid",memid);
        new MAQuery<JSONObject>().ajax(true,aq, "UserService?", params, JSONObject.class, new MAjaxCallback(aq.getContext(), listener));
    }

    //83、在线变更
    public static void changeonline(Boolean isNeedLoading, AQuery aq, String expertonline, OnResultReturnListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command", "changeonline");
        // expertonline is sent as given to the "UserService?" path, not to the expert service.
        params.put("expertonline",expertonline);
        new MAQuery<JSONObject>().ajax0(isNeedLoading,aq, "UserService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }

    //84、接受订单（确认接诊）
    public static void expert_talkstart(AQuery aq,String docno,OnResultReturnListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // The expert requests below go to "ExpertService?" with dotted commands keyed by docno.
        params.put("command", "expert.talkstart");
        params.put("docno",docno);
        new MAQuery<JSONObject>().ajax0(true,aq, "ExpertService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }

    //85、订单激活
    public static void expert_docno_active(AQuery aq,String docno,OnResultReturnListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command", "expert.docno.active");
        params.put("docno",docno);
        params.put("requestfrom","OP");
        // Sent with the loading flag off, like expert_video_infor and expert_infocount.
        new MAQuery<JSONObject>().ajax0(false,aq, "ExpertService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }

    //86、完成订单
    public static void expert_talkclose(AQuery aq,String docno,OnResultReturnListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command", "expert.talkclose");
        params.put("docno",docno);
        params.put("requestfrom","OP");
        new MAQuery<JSONObject>().ajax0(true,aq, "ExpertService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }

    //87、提交视频信息
    public static void expert_video_infor(AQuery aq,String docno,String filename,OnResultReturnListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command", "expert.video.infor");
        params.put("docno",docno);
        // filename is the uploaded video's name, set beside the order number.
        params.put("filename",filename);
        new MAQuery<JSONObject>().ajax0(false,aq, "ExpertService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }

    //88、获取其他订单的数量
    public static void expert_infocount(AQuery aq,OnResultReturnListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command", "expert.infocount");
        new MAQuery<JSONObject>().ajax0(false,aq, "ExpertService?", params, JSONObject.class, new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }

    //89、获取资讯、传媒列表
    public static void searchnews(AQuery aq,String platform,OnResultReturnListener listener){
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command","searchnews");
        params.put("platform",platform);
        // Sends the platform value to "ActivityService?" with the loading flag off.
        new MAQuery<JSONObject>().ajax0(false,aq, "ActivityService?", params, JSONObject.class,new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }

    //90、获取当前医生的所有订单
    public static void expert_order(AQuery aq,OnResultReturnListener listener){
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command","expert.order");
        params.put("requestfrom","OP");
        new MAQuery<JSONObject>().ajax0(true,aq, "ExpertService?", params, JSONObject.class,new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }
    public static void expert_appraiselist(AQuery aq,OnResultReturnListener listener){
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command","expert.appraiselist");
        // The member id comes from getUserInstance, so a user must be in memory or in the cache; a
        // null result throws here.
        params.put("expertmemid",Global.getUserInstance().getMemid());
        new MAQuery<JSONObject>().ajax0(true,aq, "ExpertService?", params, JSONObject.class,new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }
    public static void fetchcashdeal(AQuery aq, String password, String money, String account, String bankname, String bankcard, String wxnickname, String wxaccount, String alinickname, String aliaccount, OnResultReturnListener listener){
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command","fetchcashdeal");
        params.put("requestfrom","OP");
        // The password gets the same double MD5 as login before it is sent.
        params.put("password",MD5Util.MD5(MD5Util.MD5(password)));
        params.put("money",money);
        // Every payout field is always sent, bank, WeChat and Alipay alike. Callers pass "" for
        // the methods that do not apply.
        params.put("account",account);
        params.put("bankname",bankname);
        params.put("bankcard",bankcard);
        params.put("wxnickname",wxnickname);
        params.put("wxaccount",wxaccount);
        params.put("alinickname",alinickname);
        params.put("aliaccount",aliaccount);
        new MAQuery<JSONObject>().ajax0(false,aq, "UserService?", params, JSONObject.class,new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }
    public static void fetchcashinfo(AQuery aq,OnResultReturnListener listener){
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command","fetchcashinfo");
        // Both the cash info request and mymoney send only the command with requestfrom "OP".
        params.put("requestfrom","OP");
        new MAQuery<JSONObject>().ajax0(false,aq, "UserService?", params, JSONObject.class,new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }
    public static void mymoney(AQuery aq,OnResultReturnListener listener){
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command","mymoney");
        params.put("requestfrom","OP");
        new MAQuery<JSONObject>().ajax0(false,aq, "UserService?", params, JSONObject.class,new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }
    public static void updatecheck(AQuery aq,String version,OnResultReturnListener listener){
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("command","updatecheck");
        // equipment is always "AE". The caller's version string is sent as given, for the server
        // to compare.
        params.put("equipment","AE");
        params.put("version",version);
        new MAQuery<JSONObject>().ajax0(false,aq, "AppService?", params, JSONObject.class,new MAjaxCallback<JSONObject>(aq.getContext(), listener));
    }
}
