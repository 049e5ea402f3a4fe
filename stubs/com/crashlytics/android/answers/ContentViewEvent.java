package com.crashlytics.android.answers;

/**
 * Stand-in for the analytics kit's content view event (not served).
 */
public class ContentViewEvent extends AnswersEvent {
    public ContentViewEvent putContentName(String name) {
        put("contentName", name);
        return this;
    }

    public ContentViewEvent putContentType(String type) {
        put("contentType", type);
        return this;
    }

    public ContentViewEvent putContentId(String id) {
        put("contentId", id);
        return this;
    }
}
