/*
 * Reads and writes strings, booleans, ints and Gson-serialised objects in a private
 * SharedPreferences file named after the app's package. Every key passes through getKey, which
 * returns it unchanged. Each write is applied asynchronously with apply(). Objects are stored as
 * JSON strings. putObject with null stores a null string, which removes the key, and getObject
 * returns null for a missing key.
 */
package com.telnedex.beymen.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;

/**
 * Plain values and Gson JSON objects in the app's shared preferences.
 */
public class PreferencesManager {
    protected final SharedPreferences preferences;
    protected final Gson gson = new Gson();

    public PreferencesManager(Context context) {
        this.preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static String getKey(SharedPreferences preferences, String key) {
        return key;
    }

    public String getString(String key) {
        return preferences.getString(getKey(preferences, key), null);
    }

    /**
     * A missing key reads as false here, and as null in getString.
     */
    public boolean getBoolean(String key) {
        return preferences.getBoolean(getKey(preferences, key), false);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(getKey(preferences, key), defaultValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(getKey(preferences, key), value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(getKey(preferences, key), value).apply();
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(getKey(preferences, key), value).apply();
    }

    public void putObject(String key, Object value) {
        putString(key, value == null ? null : gson.toJson(value));
    }

    public <T> T getObject(String key, Class<T> type) {
        String json = getString(key);
        if (json == null) {
            return null;
        }
        JsonReader reader = new JsonReader(new StringReader(json));
        // Lenient reading accepts JSON that strict Gson parsing would reject, such as unquoted
        // names or single-quoted strings.
        reader.setLenient(true);
        return gson.fromJson(reader, type);
    }
}
