/*
 * Holds app-wide settings as mutable static fields: the base service URL, a debug flag, the
 * shared-preferences name, external-storage paths, and file names for camera shots, avatars,
 * picked images and the update package.
 */
package com.miriro.toolslibrary.myutils;

import android.os.Environment;

public class Tools_ConfigUtils {
    //=============================配置URl==============================
    public static String baseurl = "http://service.example/api/";

    public static boolean DEBUG = false;
    //=============================配置SharePreference名称================================
    public static String appSharePreferenceName = "app";

    //=============================文件保存地址===========================================
    //sd卡缓存路径
    public static String cachePath = "/app/";
    /**
     * Computed once when the class loads, so changing cachePath later changes neither this nor
     * SignPath; with storage root /storage/emulated/0 it is /storage/emulated/0/app/.
     */
    public static String SDcardPath = Environment.getExternalStorageDirectory().getAbsolutePath() + Tools_ConfigUtils.cachePath;
    //签名文件保存路径
    public static String SignPath = Tools_ConfigUtils.SDcardPath + "sign/";

    //=============================拍照保存地址===========================================
    public static String cameraimagepath = "cameratemp.jpg";
    public static String avatar = "avatar.jpg";

    //=============================选图保存地址===========================================
    public static String pickimagepath = "picktemp.jpg";

    //=============================软件更新保存地址===========================================
    public static String apkName = "app.apk";

}
