/*
 * Holds app-wide settings and storage paths, all built once when the class loads from the external
 * storage root, and creates the app's folders on demand.
 */
package com.miriro.orderfoodmanage.configuration;

import android.os.Environment;

import java.io.File;

/**
 * 项目运行过程中相关配置
 */
public class ConfigUtils {
    /**应用SharePreference文件名*/
    public static String appSharePreferenceName = "orderfoodmanage";

    public static String apkName = "点餐.apk";

    public static String cachePath ="/Orderfoodmanage/";
    /**
     * With a storage root R this becomes R/Orderfoodmanage/, and the document, image, photo and
     * avatar paths below all build on it.
     */
    public static String SDcardPath = Environment.getExternalStorageDirectory().getAbsolutePath()+cachePath;
    public static String imgPath = "/image/";
    public static String SDcardDocumentPath = SDcardPath+"/Document/";

    /**拍照图片绝对路径(包括文件名称)  */
    public static String cameraimagepath = SDcardPath+"cameratemp.jpg";
    /**头像图片绝对路径(包括文件名称)  */
    public static String avatar = SDcardPath+"avatar.jpg";
    /**从图库选择图片绝对路径(包括文件名称)  */
    public static String pickimagepath = SDcardPath+"picktemp.jpg";

    public static boolean DEBUG = false;
    
    public static void checkSystemFile(){
        try {

            // Each of the three folders is created, with any missing parents, only if absent, so
            // repeated calls are harmless; any exception is printed and swallowed, so callers get
            // no failure signal.
            File file = new File(SDcardPath);
            if(!file.exists()){
                file.mkdirs();
            }

            File documentFile = new File(SDcardDocumentPath);
            if(!documentFile.exists()){
                documentFile.mkdirs();
            }

            File imageFile = new File(SDcardPath+imgPath);
            if(!imageFile.exists()){
                imageFile.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
