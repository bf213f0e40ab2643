/*
 * Holds a flag a caller can check for a double press: a first call sets it, and a second press
 * within one second still sees it set.
 */
package com.miriro.toolslibrary.commonutils;

import android.os.Handler;
import android.os.Looper;

/**
 * 连按两次返回键退出: isExit is true for one second after doExitInOneSecond.
 */
public class OneKeyExit {
    private boolean isExit = false;

    public boolean isExit() {
        return isExit;
    }

    public void doExitInOneSecond() {
        isExit = true;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                isExit = false;
            }
        }, 1000);
    }
}
