/*
 * Keeps login credentials, the serialized login record and its token, configuration lookups, a
 * permission-prompt timestamp, a stored DrubBean and the search history. All of these except the
 * history live in the private preference file named after the package. init must run before any
 * other method, because every read and write goes through the saved context. Configuration values
 * come from the parsed LoginVO, so each getConfig call reloads and parses the stored JSON. The
 * search history is a slash-joined string kept through SharePreferenceUtils, newest entry first,
 * deduplicated by leading keyword and capped at 20.
 */
package com.lorrafen.format.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.lorrafen.format.net.common.vo.DrubBean;
import com.lorrafen.format.net.common.vo.LoginVO;
import com.lorrafen.format.net.common.vo.UserFeatureVO;
import com.lorrafen.format.net.common.vo.UserPassword;
import com.lorrafen.format.net.constants.FeatureEnum;
import com.lorrafen.format.net.constants.SysConfigEnum;
import com.lorrafen.format.net.util.GsonUtil;
import com.lorrafen.format.net.util.SharePreferenceUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于缓存数据，例如userId, token等
 */
public class CacheUtils {
    private static Context context;
    private static String SHARED_PREFERENCE_KEY;
    /**
     * Set only in setLoginData, from whether the serialized login data is non-empty.
     */
    public static AtomicBoolean isLoginSuccess = new AtomicBoolean(false);

    public static void init(Context context) {
        CacheUtils.context = context;
        SHARED_PREFERENCE_KEY = context.getPackageName();
    }

    private static SharedPreferences getSharedPreferences(String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static SharedPreferences getPublicPreferences() {
        return getSharedPreferences(SHARED_PREFERENCE_KEY);
    }


    public static UserPassword getUserPassword() {
        SharedPreferences sp = getPublicPreferences();
        // The presence of the user-name key decides the result. A stored name with a missing
        // password yields an empty password.
        if (sp.contains("login.userName")) {
            String userName = sp.getString("login.userName", "");
            String password = sp.getString("login.password", "");
            return new UserPassword(userName, password);
        } else {
            return new UserPassword();
        }
    }

    public static void setUserNamePassword(String userName, String password) {
        getPublicPreferences().edit()
                .putString("login.userName", userName)
                .putString("login.password", password)
                .apply();
    }


    public static String getToken() {
        // The token is read from its own key, so callers need not parse the login JSON.
        return getPublicPreferences().getString("loginData.token", "");
    }

    public static String getImgUrl() {
        return getLoginData().getConfig("url_prefix", "");
    }

    /**
     * A missing key, an empty string and a parse failure all fall back to a new LoginVO.
     */
    public static LoginVO getLoginData() {
        SharedPreferences sp = getPublicPreferences();
        if (!sp.contains("loginData")) {
            return new LoginVO();
        }
        String vo = sp.getString("loginData", "");
        if (TextUtils.isEmpty(vo)) {
            return new LoginVO();
        }
        try {
            LoginVO loginVO = GsonUtil.fromJson(vo, new TypeToken<LoginVO>() {
            }.getType());
            return loginVO;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new LoginVO();
    }

    public static void exitLogin() {
        // The credentials are blanked rather than removed, so isLogin turns false. The rest of the
        // login record, such as its configs, is written back unchanged.
        setUserNamePassword("", "");
        LoginVO loginData = CacheUtils.getLoginData();
        loginData.setUserName("");
        loginData.setUserId("");
        loginData.setToken("");
        loginData.setUserFeatures(null);
        CacheUtils.setLoginData(loginData);
    }

    public static void setLoginData(LoginVO loginVO) {
        String loginData = GsonUtil.toJson(loginVO);
        // Both keys go into one editor so that the token key matches the JSON. apply updates
        // memory at once and writes to disk in the background.
        isLoginSuccess.set(!TextUtils.isEmpty(loginData));
        getPublicPreferences().edit()
                .putString("loginData", loginData)
                .putString("loginData.token", loginVO.getToken())
                .apply();
    }

    public static void setConfigs(Map<String, String> map) {
        SharedPreferences.Editor editor = getPublicPreferences().edit();
        for (String key : map.keySet()) {
            // Each entry becomes its own top-level key in the same file.
            editor.putString(key, map.get(key));
        }
        editor.apply();
    }

    public static String getConfig(String key, String defaultValue) {
        return getLoginData().getConfig(key, defaultValue);
    }

    public static String getConfig(SysConfigEnum config) {
        return getLoginData().getConfig(config.getKeyName(), config.getValue());
    }

    public static int getConfigInt(SysConfigEnum config) {
        return getConfigInt(config.getKeyName(), config.getValueInt());
    }

    public static int getConfigInt(String key, int defaultValue){
        // The default travels as text, so a missing key parses back to it. A non-numeric value
        // such as "abc" throws and also returns the default.
        String stringValue = getConfig(key, String.valueOf(defaultValue));
        try {
            return Integer.valueOf(stringValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static boolean getConfigBoolean(String key, boolean defaultValue){
        // Boolean.valueOf never throws. Only "true", in any letter case, gives true, so "yes" or
        // "1" reads as false.
        String stringValue = getConfig(key, String.valueOf(defaultValue));
        try {
            return Boolean.valueOf(stringValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * @return 是否免费使用
     */
    public static boolean isFree() {
        // 收费开关
        boolean isNeePay = getConfigBoolean(SysConfigEnum.IS_CHARGE.getKeyName(), true);
        // The charge switch defaults to true, so with no config the app is treated as paid.
        return !isNeePay;
    }

    public static boolean isFreeOrCanUse(FeatureEnum feature){
        return isFree() || canUse(feature);
    }

    /**
     * 判读token是否到期
     * 没有使用第三方库
     */
    public static boolean isTokenValid() {
        String token = CacheUtils.getToken();
        if (TextUtils.isEmpty(token)) {
            return false;
        }
        // A token must have three dot-separated parts, and the middle part is URL-safe Base64 JSON
        // that carries exp.
        String[] pieces = token.split("\\.");
        if (pieces.length != 3) {
            return false;
        }
        byte[] decodeBytes = Base64.decode(pieces[1], Base64.URL_SAFE);
        String decoded = Charset.forName("UTF-8").decode(ByteBuffer.wrap(decodeBytes)).toString();
        try {
            Log.d("lhp", "token payload: " + decoded);
            // exp is in seconds, so an exp of 100 becomes 100000 ms before it is compared with the
            // current time.
            JSONObject js = new JSONObject(decoded);
            // token中exp数值是秒数 转换为毫秒对比
            return js.optLong("exp", TimeUtils.getTimeAfterNow(1, TimeUnitEnum.DAY).getTime()) * 1000 > System.currentTimeMillis();
        } catch (JSONException e) {
            e.printStackTrace();

        }
        return false;
    }

    public static boolean isLogin() {
        UserPassword userPassword = getUserPassword();
        String userName = userPassword.getUserName();
        // Only the stored user name is checked, not the token.
        return TextUtils.isEmpty(userName) == false;
    }

    public static boolean canUse(FeatureEnum feature) {
        List<UserFeatureVO> userFeatures = CacheUtils.getLoginData().getUserFeatures();
        // Takes the first feature entry equal to the requested one. No match, or an entry that is
        // not valid, gives false.
        UserFeatureVO res = (UserFeatureVO) Linq.of(userFeatures)
                .first(it -> it.getFeature().equals(feature));
        boolean canUse = res != null && res.isValid();
        return canUse;
    }

    public static boolean isNeedPay() {
        LoginVO loginData = getLoginData();
        // Reads the "ischarge" key from the login configs, with a default of false.
        return loginData.getConfigBoolean("ischarge", false);
    }

    public static boolean isCanRequestPermission() {
        long oldTime = getPublicPreferences().getLong("isRequestPermission", 0);
        // 48 * 3600 * 1000 is 172,800,000 ms, which fits in an int. A first call with nothing
        // stored passes, since the stored 0 is far in the past.
        if (System.currentTimeMillis() - oldTime < 48 * 3600 * 1000) {
            return false;
        }
        // Passing the check also records the time, so true comes back at most once per 48 hours.
        getPublicPreferences().edit()
                .putLong("isRequestPermission", System.currentTimeMillis())
                .apply();
        return true;
    }

    public static void save(String key, String value) {
        getPublicPreferences().edit().putString(key, value).apply();
    }

    public static DrubBean getBean() {
        String str = getPublicPreferences().getString("DrubBean", "");
        if (TextUtils.isEmpty(str)) {
            return new DrubBean();
        }

        try {
            return GsonUtil.fromJson(str, new TypeToken<DrubBean>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new DrubBean();
    }

    public static void setBean(DrubBean bean) {
        if (bean == null) {
            // An empty string reads back in getBean as a new DrubBean.
            getPublicPreferences().edit().putString("DrubBean", "").apply();
        } else {
            String str = GsonUtil.toJson(bean);
            getPublicPreferences().edit().putString("DrubBean", str).apply();
        }

    }

    /**
     * 保存搜索记录，最多保留20条
     */
    public static void setStrRecord(LinkedList<String> linkedList) {
        if (linkedList != null && !linkedList.isEmpty()) {
            // Newest entries sit at the head, so dropping from the tail keeps the 20 most recent.
            while (linkedList.size() > 20) {
                linkedList.removeLast();
            }
            SharePreferenceUtils.put("search_history", converToString(linkedList, "/"));
        } else {
            // Null and empty lists both store an empty string, which getHisStrRecord turns into
            // null.
            SharePreferenceUtils.put("search_history", "");
        }
    }

    public static String converToString(List<String> list, String expression) {
        String str = "";
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // For example, ["a","b"] with "/" builds "a/b/", and the trailing separator is
                // then cut to give "a/b".
                str += list.get(i) + expression;
            }
        }
        if (str.isEmpty()) {
            return str;
        }
        return str.substring(0, str.length() - expression.length());
    }

    public static String[] convertStrToArray(String str, String expression) {
        return str.split(expression);
    }

    public static LinkedList<String> getHisStrRecord() {
        String history = (String) SharePreferenceUtils.get("search_history", "");
        if (!TextUtils.isEmpty(history)) {
            String[] records = convertStrToArray(history, "/");
            if (records.length > 0) {
                LinkedList<String> resList = new LinkedList<>();
                Collections.addAll(resList, records);
                return resList;
            }
        }
        // Callers get null, not an empty list, when no history is stored.
        return null;
    }

    public static void addStrRecord(String string) {
        LinkedList<String> linkedList = getHisStrRecord();
        if (linkedList == null) {
            linkedList = new LinkedList<>();
        } else {
            // Walks from the end so that each removal shifts only indices already visited.
            int size = linkedList.size();
            // 重复的关键字不记录
            for (int i = size - 1; i >= 0; i--) {
                // The key is the text before the first underscore, then before the first space, so
                // "cat_2" and "cat 3" both give "cat" and replace each other.
                String keyword = string.split("_")[0].split(" ")[0];
                if (linkedList.get(i).split("_")[0].split(" ")[0].equals(keyword)) {
                    linkedList.remove(i);
                }
            }
        }
        // The new entry goes to the head, after any older entries with the same key have been
        // removed.
        linkedList.addFirst(string);
        setStrRecord(linkedList);
    }


}
