/*
 * Stores three kinds of list, scratch touch events, key states and key buttons, as JSON strings in
 * the default SharedPreferences under a key the caller supplies. Each save turns the list into
 * JSON with Gson and writes it synchronously with commit. Each load reads the string back and
 * parses it into a list of the matching type. A load returns null when nothing was saved under
 * that key. All three kinds share one key space, so saving one type under another type's key
 * replaces it.
 */
package com.tornevio.framework.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tornevio.framework.keyboard.KeyButton;
import com.tornevio.framework.keyboard.KeyState;
import com.tornevio.framework.scratch.ScratchTouchEvent;

import java.lang.reflect.Type;
import java.util.List;

public class ListStorage {

    /**
     * commit writes to disk before it returns, so this blocks the calling thread.
     */
    public static void saveScratchList(Context ctx, List<ScratchTouchEvent> events, String name) {
        Gson gson = new Gson();
        String json = gson.toJson(events);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(name, json);
        editor.commit();
    }

    public static List<ScratchTouchEvent> loadScratchList(Context ctx, String name) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        String json = prefs.getString(name, null);
        List<ScratchTouchEvent> result = null;
        if (json != null) {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the element type that erasure would drop, so
            // Gson builds ScratchTouchEvent objects rather than generic maps.
            Type listType = new TypeToken<List<ScratchTouchEvent>>(){}.getType();
            result = gson.fromJson(json, listType);
        }
        return result;
    }

    public static void saveKeyStateList(Context ctx, List<KeyState> list, String name) {
        Gson gson = new Gson();
        String json = gson.toJson(list);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(name, json);
        editor.commit();
    }

    public static List<KeyState> loadKeyStateList(Context ctx, String name) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        String json = prefs.getString(name, null);
        List<KeyState> result = null;
        if (json != null) {
            Gson gson = new Gson();
            Type listType = new TypeToken<List<KeyState>>(){}.getType();
            result = gson.fromJson(json, listType);
        }
        return result;
    }

    public static void saveKeyButtonList(Context ctx, List<KeyButton> list, String name) {
        Gson gson = new Gson();
        String json = gson.toJson(list);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(name, json);
        editor.commit();
    }

    /**
     * Same scheme as the other loads; a missing key yields null, never an empty list.
     */
    public static List<KeyButton> loadKeyButtonList(Context ctx, String name) {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        String json = prefs.getString(name, null);
        List<KeyButton> result = null;
        if (json != null) {
            Gson gson = new Gson();
            Type listType = new TypeToken<List<KeyButton>>(){}.getType();
            result = gson.fromJson(json, listType);
        }
        return result;
    }
}
