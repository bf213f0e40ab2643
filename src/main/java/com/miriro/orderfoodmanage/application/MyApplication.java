/*
 * Application entry point. It stores itself in a static field for getInstance() and initialises
 * the tools library's Utils once at process start.
 */
package com.miriro.orderfoodmanage.application;

import android.app.Application;

import com.miriro.toolslibrary.androidutilcode.util.Utils;

public class MyApplication extends Application {

    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
    }
}
