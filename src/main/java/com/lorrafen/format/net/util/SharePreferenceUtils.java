/*
 * Reads and writes the app's "config" preferences. put picks a typed writer from the value's
 * class, and get picks a typed reader from the default's class. A key must always be read with a
 * default of the type it was written as. Otherwise SharedPreferences throws ClassCastException:
 * put(key, 1) stores an int, so get(key, 1L) fails.
 */
package com.lorrafen.format.net.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorrafen.format.MyApplication;

/**
 * Static access to the preferences file "config". The type of the default value chooses how a
 * value is read.
 */
public class SharePreferenceUtils {
    private static final String FILE_NAME = "config";

    private static SharedPreferences getPreferences() {
        // Looked up on each call; the application context keeps this usable from any thread.
        return MyApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type is saved as its toString text, so a Double 1.5 becomes "1.5" and must
            // be read back with a String default.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get right after put already sees the new value.
        editor.apply();
    }

    /**
     * The default must be a Boolean, Long, Integer, Float, String or null; anything else fails the
     * String cast in the last branch.
     */
    public static Object get(String key, Object defaultValue) {
        SharedPreferences sp = getPreferences();
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else {
            // A null default lands here and returns null for a missing key.
            return sp.getString(key, (String) defaultValue);
        }
    }
}
