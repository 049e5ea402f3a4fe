package com.crashlytics.android.answers;

/**
 * Stand-in for the analytics kit's custom event (not served).
 */
public class CustomEvent extends AnswersEvent {
    public CustomEvent(String name) {
        put("name", name);
    }

    public CustomEvent putCustomAttribute(String key, String value) {
        put(key, value);
        return this;
    }
}
