package com.miriro.toolslibrary.androidutilcode.util;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * App 相关工具
 */
public class AppUtils {

    /**
     * The version name of the running package, or null when it cannot be read.
     */
    public static String getAppVersionName() {
        try {
            // Flags 0: only the basic package info is needed for the version name.
            return Utils.getApp().getPackageManager().getPackageInfo(Utils.getApp().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Callers must handle null.
            return null;
        }
    }

    /**
     * Opens the apk for installing; from API 24 the file is shared through the FileProvider of
     * the given authority.
     */
    public static void installApp(String filePath, String authority) {
        File file = new File(filePath);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match a provider declared in the manifest, and its paths must
            // cover this file.
            uri = FileProvider.getUriForFile(Utils.getApp(), authority, file);
        } else {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI. NEW_TASK is needed because the
        // start comes from the application context.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(intent);
    }
}
