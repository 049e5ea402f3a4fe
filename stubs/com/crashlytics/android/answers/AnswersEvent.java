package com.crashlytics.android.answers;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the analytics kit's event base (not served): the attributes an event carries.
 */
public abstract class AnswersEvent {
    private final Map<String, String> attributes = new LinkedHashMap<>();

    protected void put(String key, String value) {
        // No null, count or length checks here, unlike the real kit.
        attributes.put(key, value);
    }

    @Override
    public String toString() {
        return attributes.toString();
    }
}
