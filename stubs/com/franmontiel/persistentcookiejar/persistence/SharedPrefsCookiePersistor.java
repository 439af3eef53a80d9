// Stand-in for PersistentCookieJar's persistor (JitPack, not served here): keeps cookies in
// SharedPreferences as Set-Cookie header values.
package com.franmontiel.persistentcookiejar.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class SharedPrefsCookiePersistor {
    private final SharedPreferences preferences;

    public SharedPrefsCookiePersistor(Context context) {
        this.preferences = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE);
    }

    /** The stored cookies; an entry that no longer parses is left out. */
    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            int split = key.indexOf('|');
            if (split <= 0 || !(value instanceof String)) {
                continue;
            }
            HttpUrl url = new HttpUrl.Builder().scheme("https").host(key.substring(0, split)).build();
            Cookie cookie = Cookie.parse(url, (String) value);
            if (cookie != null) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }

    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = preferences.edit();
        for (Cookie cookie : cookies) {
            // Stores each cookie's Set-Cookie text under a domain, path, name, secure and
            // host-only key, where the library keeps a serialized encoding under a scheme, domain,
            // path and name key.
            editor.putString(key(cookie), cookie.toString());
        }
        editor.apply();
    }

    public void removeAll(Collection<Cookie> cookies) {
        if (cookies.isEmpty()) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        for (Cookie cookie : cookies) {
            editor.remove(key(cookie));
        }
        editor.apply();
    }

    private static String key(Cookie cookie) {
        return cookie.domain() + '|' + cookie.path() + '|' + cookie.name() + '|' + cookie.secure() + '|' + cookie.hostOnly();
    }
}
