package com.crashlytics.android.answers;

import android.util.Log;

/**
 * Stand-in for the analytics kit's event logger (not served): events go to logcat under the tag
 * "Answers".
 */
public class Answers {
    private static final Answers instance = new Answers();

    public static Answers getInstance() {
        return instance;
    }

    public void logContentView(ContentViewEvent event) {
        Log.d("Answers", "ContentView " + event);
    }

    public void logCustom(CustomEvent event) {
        Log.d("Answers", "Custom " + event);
    }

    public void logShare(ShareEvent event) {
        Log.d("Answers", "Share " + event);
    }
}
