/*
 * Keeps a launch count in private preferences and shows a rate dialog from the third counted
 * launch on, until the user taps Rate; each button writes its outcome back to the same preferences
 * the check reads.
 */
package com.cs.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Counts launches and asks the user to rate the app once enough have passed.
 */
public class AppRater {

    private static final String PREFS = "apprater";
    private static final String LAUNCHES = "launches";
    private static final String DONE = "done";
    private static final int LAUNCHES_UNTIL_PROMPT = 3;

    /**
     * Counts this launch; when due, asks to rate: Rate opens this app's store page and stops the
     * asking, Later starts the count again.
     */
    public static void showRateIfDue(final Activity activity) {
        // Final so the button listeners below can write to the same preferences.
        final SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getBoolean(DONE, false)) {
            return;
        }
        // The count is saved before the threshold check, so launches 1 and 2 return and launch 3
        // shows the dialog.
        int launches = prefs.getInt(LAUNCHES, 0) + 1;
        prefs.edit().putInt(LAUNCHES, launches).apply();
        if (launches < LAUNCHES_UNTIL_PROMPT) {
            return;
        }
        // Dismissing the dialog without a button leaves the count at 3 or more, so the next launch
        // asks again.
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.app_name))
                .setMessage("Enjoying the app? Please take a moment to rate it.")
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        prefs.edit().putBoolean(DONE, true).apply();
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + activity.getPackageName())));
                    }
                })
                .setNegativeButton("Later", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Resetting to 0 means three more launches pass before the next prompt.
                        prefs.edit().putInt(LAUNCHES, 0).apply();
                    }
                })
                .show();
    }
}
