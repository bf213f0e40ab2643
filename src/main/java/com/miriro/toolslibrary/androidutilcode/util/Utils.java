package com.miriro.toolslibrary.androidutilcode.util;

import android.app.Application;

/**
 * Holds the application for the other utils; init is called once from the Application.
 */
public class Utils {
    private static Application sApplication;

    public static void init(Application app) {
        sApplication = app;
    }

    public static Application getApp() {
        // Null until init has run.
        return sApplication;
    }
}
