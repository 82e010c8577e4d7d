/*
 * Reports and empties the app's cache: always the internal cache directory, and the external one
 * only while external storage is mounted. getTotalCacheSize adds up file sizes recursively and
 * formats the total. clearAllCache deletes everything inside both directories but keeps the
 * directories themselves.
 */
package com.jalvovan.tbr.lhdke.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * 手机缓存：内部缓存目录和外部缓存目录（SD卡挂载时）
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteChildren(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteChildren(context.getExternalCacheDir());
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        // listFiles returns null for a plain file or an unreadable directory, so in that case the
        // entry's own length is counted.
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }

    /**
     * 删掉目录里的所有内容，目录本身保留
     */
    private static void deleteChildren(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children are emptied first because File.delete fails on a directory that still has
            // entries.
            deleteChildren(child);
            child.delete();
        }
    }

    /**
     * 例如 0B、512B、1.50KB、2.00MB
     */
    private static String getFormatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        // Worked example: 1536 bytes gives 1.5 and prints 1.50KB. 1048576 bytes gives 1024, which
        // one more division turns into 1.00MB. Past TB the value simply grows, since the loop
        // stops at the last unit.
        double value = size / 1024.0;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Locale.US keeps the decimal separator a dot whatever the device language.
        return String.format(Locale.US, "%.2f%s", value, units[unit]);
    }
}
