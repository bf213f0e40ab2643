/*
 * Application subclass whose startup only runs the base initialization.
 */
package com.k.neleme;

import android.app.Application;

public class MyApp extends Application {


    @Override
    public void onCreate() {
        super.onCreate();
    }
}
