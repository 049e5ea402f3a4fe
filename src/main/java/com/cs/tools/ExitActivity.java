package com.cs.tools;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

/**
 * Ends the app's task: started on a cleared task, it finishes at once and leaves no entry in
 * recents.
 */
public class ExitActivity extends Activity {

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ExitActivity.class);
        // CLEAR_TASK only takes effect together with NEW_TASK. The two drop every activity in the
        // task before this one starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finishAndRemoveTask exists only from API 21. Below that, a plain finish is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAndRemoveTask();
        } else {
            finish();
        }
    }
}
