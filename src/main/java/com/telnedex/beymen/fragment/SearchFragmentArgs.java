/*
 * Holds two boolean navigation arguments for the search screen; they are read from a Bundle into a
 * map and compared by value.
 */
package com.telnedex.beymen.fragment;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SearchFragmentArgs implements NavArgs {
    public final HashMap data = new HashMap();

    /**
     * Both keys are always put into data, with false for any key absent from the bundle, so the
     * getters below find a Boolean for either key.
     */
    public static SearchFragmentArgs fromBundle(Bundle bundle) {
        SearchFragmentArgs searchFragmentArgs = new SearchFragmentArgs();
        // The class loader is set before any value is read so that the bundle's contents can be
        // unparcelled with this app's classes.
        bundle.setClassLoader(SearchFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("RequestFocus")) {
            searchFragmentArgs.data.put("RequestFocus", Boolean.valueOf(bundle.getBoolean("RequestFocus")));
        } else {
            searchFragmentArgs.data.put("RequestFocus", false);
        }
        if (bundle.containsKey("isKeyboardOpened")) {
            searchFragmentArgs.data.put("isKeyboardOpened", Boolean.valueOf(bundle.getBoolean("isKeyboardOpened")));
        } else {
            searchFragmentArgs.data.put("isKeyboardOpened", false);
        }
        return searchFragmentArgs;
    }

    public final boolean getRequestFocus() {
        return ((Boolean) this.data.get("RequestFocus")).booleanValue();
    }

    public final boolean getKeyboardOpened() {
        return ((Boolean) this.data.get("isKeyboardOpened")).booleanValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SearchFragmentArgs searchFragmentArgs = (SearchFragmentArgs) obj;
        // Two instances are equal only when each key is present in both or in neither and both
        // boolean values match.
        if (this.data.containsKey("RequestFocus") != searchFragmentArgs.data.containsKey("RequestFocus") || getRequestFocus() != searchFragmentArgs.getRequestFocus() || this.data.containsKey("isKeyboardOpened") != searchFragmentArgs.data.containsKey("isKeyboardOpened") || getKeyboardOpened() != searchFragmentArgs.getKeyboardOpened()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: RequestFocus true and isKeyboardOpened false give (1 + 31) * 31 + 0 = 992, and
        // both false give 961.
        return ((getRequestFocus() ? 1 : 0) + 31) * 31 + (getKeyboardOpened() ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "SearchFragmentArgs{RequestFocus=" + getRequestFocus() + ", isKeyboardOpened=" + getKeyboardOpened() + "}";
    }
}
