/*
 * Writes error and info messages to Logcat, always under the single tag LogHelper.
 */
package com.miriro.toolslibrary.commonutils;

import android.util.Log;

/**
 * 日志工具
 */
public class LogHelper {
    private static final String TAG = "LogHelper";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
