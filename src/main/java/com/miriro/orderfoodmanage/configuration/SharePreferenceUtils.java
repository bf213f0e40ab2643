/*
 * Persists login and app state in the application's default shared preferences: the user bean as
 * JSON with its uid under a separate key, a token, a second id, a first-open flag and a system
 * mode. Each write commits synchronously, and login status comes only from whether a uid is
 * stored.
 */
package com.miriro.orderfoodmanage.configuration;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.miriro.orderfoodmanage.application.MyApplication;
import com.miriro.orderfoodmanage.modules.user.bean.UserInfoBean;

/**
 * 应用SharePreference管理
 */
public class SharePreferenceUtils {
    private static final String USERS_INFO = "user_info";

    private static final String USERS_UID = "uid";

    private static final String ZFRY_UID = "zfry_uid";

    private static final String KEY_TOKEN = "key_token";

    public static SharedPreferences getSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance());
    }
    public static boolean isLogin() {
        // A missing uid reads as the empty string, so this is false before any save and after
        // clearUser.
        return !getUserID().isEmpty();
    }

    public static void savaUserBean(UserInfoBean.DataBean userBean) {
        // The bean must be non-null, since its uid is read right after; the JSON and the uid are
        // committed in two separate writes.
        getSharedPreferences().edit().putString(USERS_INFO,new Gson().toJson(userBean)).commit();
        getSharedPreferences().edit().putString(USERS_UID,userBean.getUid()).commit();
    }

    public static UserInfoBean.DataBean getUserBean() {
        String userStr = getSharedPreferences().getString(USERS_INFO,null);
        // With nothing stored the string is null and Gson returns null, so callers must handle a
        // null bean.
        return new Gson().fromJson(userStr, UserInfoBean.DataBean.class);
    }

    public static void clearUser() {
        getSharedPreferences().edit().remove(USERS_INFO).commit();
        getSharedPreferences().edit().remove(USERS_UID).commit();
        getSharedPreferences().edit().remove(KEY_TOKEN).commit();
    }

    public static void setUserToken(String token) {
        getSharedPreferences().edit().putString(KEY_TOKEN,token).commit();
    }

    public static String getUserToken() {
        // Returns the fixed fallback "123" when no token has been set or after clearUser has
        // removed it.
        return getSharedPreferences().getString(KEY_TOKEN,"123");
    }

    public static void setUserID(String uid) {
        getSharedPreferences().edit().putString(USERS_UID,uid).commit();
    }

    public static String getUserID() {
        return getSharedPreferences().getString(USERS_UID,"");
    }
    public static void setZFRYID(String uid) {
        getSharedPreferences().edit().putString(ZFRY_UID,uid).commit();
    }

    public static String getZFRYID() {
        return getSharedPreferences().getString(ZFRY_UID,"");
    }
    private static final String FIRST_OPEN = "first_open";

    public static boolean getFirstOpen() {
        // Reads true until setFirstOpenToFalse has committed false.
        return getSharedPreferences().getBoolean(FIRST_OPEN,true);
    }

    public static void setFirstOpenToFalse() {
        getSharedPreferences().edit().putBoolean(FIRST_OPEN, false).commit();
    }

    private static final String SYSTEM_MODE = "system_mode";

    public static final String SYSTEM_MODE_ALL = "system_all";
    public static final String SYSTEM_MODE_SIMPLE = "system_simple";


    public static void setSystemMode(String model) {
        getSharedPreferences().edit().putString(SYSTEM_MODE, model).commit();
    }

    public static String getSystemMode() {
        // Falls back to SYSTEM_MODE_ALL when no mode has been set; any string passed to
        // setSystemMode is stored unchecked.
        return getSharedPreferences().getString(SYSTEM_MODE,SYSTEM_MODE_ALL);
    }


}
