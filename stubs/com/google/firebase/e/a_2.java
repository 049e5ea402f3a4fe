package com.google.firebase.e;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the remote config client (not served; no config server is here). Unset keys give
 * false and "" as the real client does before a fetch; a test's own call to
 * {@link #set(String, String)} may set values.
 */
public class a_2 {
    private static a_2 instance;

    private final Map<String, String> values = new HashMap<>();

    /** The shared instance. */
    public static synchronized a_2 a() {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    /** The value of a key as a boolean. */
    public boolean b(String key) {
        return Boolean.parseBoolean(values.get(key));
    }

    /** The value of a key as a string. */
    public String a(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }

    /** Test switch: sets a key's value, or unsets it with null. */
    public void set(String key, String value) {
        values.put(key, value);
    }
}
