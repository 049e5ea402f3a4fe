package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the remote config client (not served; no config server is here). Unset keys give
 * false and "" as the real client does before a fetch; a test's own call to
 * {@link #set(String, String)} may set values.
 */
public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> values = new HashMap<>();

    /** The shared instance. */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** The value of a key as a boolean. */
    public boolean getBoolean(String key) {
        // Only "true" in any case counts; the real client also takes "1", "yes" and "on".
        return Boolean.parseBoolean(values.get(key));
    }

    /** The value of a key as a string. */
    public String getString(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }

    /** Test switch: sets a key's value, or unsets it with null. */
    public void set(String key, String value) {
        values.put(key, value);
    }
}
