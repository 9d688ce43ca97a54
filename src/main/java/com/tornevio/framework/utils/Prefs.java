/*
 * Wraps typed reads and writes of the app's default SharedPreferences, so callers pass only a key
 * and a Context. A missing key reads as a fixed default: 0, false, or true for
 * getBooleanDefaultTrue. The int read is the only one that also takes a caller-chosen default.
 * Every write, removal and clear goes through an editor and commit, so it is on disk when the
 * method returns. ListStorage and SoundPlayer use this same preference file.
 */
package com.tornevio.framework.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Prefs {

    /**
     * A missing key reads as 0 here and as false in getBoolean; a key stored with another type
     * throws ClassCastException.
     */
    public static int getInt(final String key, final Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getInt(key, 0);
    }

    /**
     * Like getInt, but a missing key reads as defaultValue.
     */
    public static int getInt(final String key, final int defaultValue, final Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getInt(key, defaultValue);
    }

    /**
     * A missing key reads as 0L.
     */
    public static long getLong(final String key, final Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getLong(key, 0);
    }

    /**
     * A missing key reads as 0.0f.
     */
    public static float getFloat(final String key, final Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getFloat(key, 0);
    }

    public static boolean getBoolean(final String key, final Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getBoolean(key, false);
    }

    /**
     * Like getBoolean, but a missing key reads as true.
     */
    public static boolean getBooleanDefaultTrue(final String key, final Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getBoolean(key, true);
    }

    /**
     * commit blocks until the value is written, so calls on the main thread wait for storage.
     */
    public static void putFloat(final String key, final float value, final Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor ed = prefs.edit();
        ed.putFloat(key, value);
        ed.commit();
    }

    public static void putInt(final String key, final int value, final Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor ed = prefs.edit();
        ed.putInt(key, value);
        ed.commit();
    }

    public static void putLong(final String key, final long value, final Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor ed = prefs.edit();
        ed.putLong(key, value);
        ed.commit();
    }

    public static void putBoolean(final String key, final boolean value, final Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor ed = prefs.edit();
        ed.putBoolean(key, value);
        ed.commit();
    }

    /**
     * Takes the Context first, unlike the other methods; removing a key that is absent leaves the
     * file unchanged.
     */
    public static void remove(final Context context, final String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        editor.commit();
    }

    /**
     * Erases every key in the default preferences, including lists saved by ListStorage and the
     * sound setting, which then reads as on again.
     */
    public static void clearAll(final Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor ed = prefs.edit();
        ed.clear();
        ed.commit();
    }
}
