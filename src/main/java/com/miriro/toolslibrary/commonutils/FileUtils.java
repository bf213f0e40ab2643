package com.miriro.toolslibrary.commonutils;

import android.os.Environment;

/**
 * 文件工具
 */
public class FileUtils {
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes, and the check needs strictly more than this.
     */
    private static final long MIN_FREE_SPACE = 10 * 1024 * 1024;

    /**
     * True when the SD card is mounted and has more than 10 MB free.
     */
    public static boolean isSKCardSpaceEnough() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && Environment.getExternalStorageDirectory().getUsableSpace() > MIN_FREE_SPACE;
    }
}
