/*
 * Starts an Activity of the given class from a context, either with no extras or carrying one
 * string extra under a key the caller chooses for the target to read.
 */
package com.miriro.toolslibrary.commonutils;

import android.content.Context;
import android.content.Intent;

/**
 * 页面跳转工具
 */
public class IntentUtils {

    public static void startActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    public static void startActivityForString(Context context, Class<?> cls, String key, String value) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(key, value);
        context.startActivity(intent);
    }
}
