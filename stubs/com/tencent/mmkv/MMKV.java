/*
 * Stand-in for Tencent MMKV (com.tencent:mmkv). The served library keeps its values through a native
 * library that loads only on Android devices, so it can't run under Robolectric. This small replacement
 * has the members the app calls, under MMKV's own names, and keeps the values for real in a properties
 * file, <files dir>/mmkv/mmkv.default, written on every change and read again by initialize().
 */
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class MMKV {

    private static final MMKV DEFAULT = new MMKV();
    private static File file;
    private static final Properties values = new Properties();

    /** Sets the root folder, <files dir>/mmkv, and loads the values stored there; returns the folder. */
    public static String initialize(Context context) {
        File root = new File(context.getFilesDir(), "mmkv");
        synchronized (values) {
            file = new File(root, "mmkv.default");
            values.clear();
            if (file.exists()) {
                try (InputStream in = new FileInputStream(file)) {
                    values.load(in);
                } catch (IOException e) {
                    throw new IllegalStateException("can't read " + file, e);
                }
            }
        }
        return root.getAbsolutePath();
    }

    public static MMKV defaultMMKV() {
        if (file == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return DEFAULT;
    }

    public boolean encode(String key, String value) {
        return put(key, value);
    }

    public boolean encode(String key, int value) {
        return put(key, Integer.toString(value));
    }

    public boolean encode(String key, boolean value) {
        return put(key, Boolean.toString(value));
    }

    public boolean encode(String key, long value) {
        return put(key, Long.toString(value));
    }

    public String decodeString(String key) {
        return values.getProperty(key);
    }

    public String decodeString(String key, String defaultValue) {
        return values.getProperty(key, defaultValue);
    }

    public int decodeInt(String key, int defaultValue) {
        String value = values.getProperty(key);
        return value == null ? defaultValue : Integer.parseInt(value);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        String value = values.getProperty(key);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    public void removeValueForKey(String key) {
        put(key, null);
    }

    public MMKV remove(String key) {
        put(key, null);
        return this;
    }

    private boolean put(String key, String value) {
        synchronized (values) {
            if (value == null) {
                values.remove(key);
            } else {
                values.setProperty(key, value);
            }
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                values.store(out, null);
                return true;
            } catch (IOException e) {
                return false;
            }
        }
    }
}
