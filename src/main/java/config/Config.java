/*
 * Reads and writes single int and string values in one private preferences file (mode 0), opened
 * by name through the application context on each call, so callers need no context of their own.
 */
package config;

import android.content.SharedPreferences;

import appcontext.AppContext;

/**
 * The one wrapper of the app's "TantoShareUtilsName" preferences; writes are committed at once.
 */
public final class Config {
    private Config() {
    }

    private static SharedPreferences preferences() {
        return AppContext.getApplication().getSharedPreferences("TantoShareUtilsName", 0);
    }

    public static int getInt(String key, int defaultValue) {
        return preferences().getInt(key, defaultValue);
    }

    public static String getString(String key) {
        return preferences().getString(key, null);
    }

    public static void putInt(String key, int value) {
        // commit writes synchronously and returns only after the disk write, so a read made right
        // after sees the new value.
        preferences().edit().putInt(key, value).commit();
    }

    public static void putString(String key, String value) {
        preferences().edit().putString(key, value).commit();
    }
}
