// Stand-in for Firebase Remote Config (firebase-config is not served): only the members the app calls.
// Nothing is fetched here; values are the defaults set through setDefaultsAsync, else false / "".
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private final Map<String, Object> defaults = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Replaces the in-app default values. */
    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> values) {
        defaults.clear();
        defaults.putAll(values);
        return Tasks.forResult(null);
    }

    /** The Remote Config servers can't be reached here: the fetch fails and no value changes. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forException(notServed());
    }

    public synchronized boolean getBoolean(String key) {
        Object value = defaults.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return value != null && (Boolean.parseBoolean(value.toString()) || "1".equals(value.toString()));
    }

    public synchronized String getString(String key) {
        Object value = defaults.get(key);
        return value == null ? "" : value.toString();
    }

    /** The step that activates fetched values once a fetch completes; no fetch completes here. */
    public static Object d(Task<?> fetchTask, Task<?> task) {
        return Tasks.forException(notServed());
    }

    static Exception notServed() {
        return new IllegalStateException("Firebase Remote Config is not available here: nothing is fetched");
    }
}
