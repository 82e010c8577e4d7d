/*
 * Stores string values on disk, one file per key inside a directory, with the file holding the
 * value's UTF-8 bytes. get creates the directory if needed and returns a new instance over it on
 * every call. put and getAsString both map the key to its file name through file(), so they agree
 * on where a key lives.
 */
package com.jalvovan.tbr.lhdke.utils;

import android.content.Context;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 本地键值缓存：每个键存成目录里的一个文件，文件内容就是值（UTF-8）。
 * get(Context) 放在应用私有的 files 目录，清理缓存不会删掉账号数据。
 */
public class ACache {
    private File dir;

    private ACache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static ACache get(Context context) {
        return get(new File(context.getFilesDir(), "ACache"));
    }

    public static ACache get(File dir) {
        return new ACache(dir);
    }

    public void put(String key, String value) {
        // FileOutputStream replaces an existing file's content, so put overwrites the previous
        // value; an IOException is only printed, nothing is thrown.
        try (FileOutputStream out = new FileOutputStream(file(key))) {
            out.write(value.getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 没有这个键时返回 null
     */
    public String getAsString(String key) {
        File file = file(key);
        if (!file.isFile()) {
            return null;
        }
        // The whole file is read in one go and its length sets the buffer size, so an empty file
        // yields an empty string rather than null.
        byte[] data = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(data);
            return new String(data, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 键做 URL 编码后当文件名，手机号里有什么字符都不会出目录
     */
    private File file(String key) {
        try {
            // For example, the key "a/b c" becomes the file name "a%2Fb+c".
            return new File(dir, URLEncoder.encode(key, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
