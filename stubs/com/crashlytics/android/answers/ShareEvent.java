package com.crashlytics.android.answers;

/**
 * Stand-in for the analytics kit's share event (not served).
 */
public class ShareEvent extends AnswersEvent {
    public ShareEvent putMethod(String method) {
        put("method", method);
        return this;
    }
}
