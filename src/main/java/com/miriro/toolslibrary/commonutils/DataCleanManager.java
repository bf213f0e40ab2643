package com.miriro.toolslibrary.commonutils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 缓存大小与清除: the app's internal and external cache folders.
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) {
        // The external cache folder can be null when storage is unavailable. getFolderSize counts
        // it as 0.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    /**
     * Deletes the contents of both cache folders; the folders themselves stay.
     */
    public static void cleanTotalCacheSize(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        // listFiles returns null on an I/O error, so such a folder adds 0.
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null) return;
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File child : files) {
            // Empties a subfolder before deleting it, because a folder that still has files cannot
            // be deleted.
            if (child.isDirectory()) deleteContents(child);
            // The result is ignored. A file that could not be deleted stays and is counted next
            // time.
            child.delete();
        }
    }

    /**
     * For example 0 gives "0.0Byte", 12800 gives "12.5KB".
     */
    private static String getFormatSize(double size) {
        double kilo = size / 1024;
        // Below 1024 the double is concatenated as is, so 500 gives "500.0Byte".
        if (kilo < 1) return size + "Byte";
        double mega = kilo / 1024;
        // Locale.US keeps the dot as the decimal separator. For example, 1048576 gives "1.0MB".
        if (mega < 1) return String.format(Locale.US, "%.1fKB", kilo);
        double giga = mega / 1024;
        if (giga < 1) return String.format(Locale.US, "%.1fMB", mega);
        return String.format(Locale.US, "%.1fGB", giga);
    }
}
