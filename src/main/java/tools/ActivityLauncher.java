/*
 * Starts an activity class from any kind of context.
 */
package tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class ActivityLauncher {
    private ActivityLauncher() {}

    public static void start(Context context, Class<?> activity) {
        Intent intent = new Intent(context, activity);
        // Starting from a non-activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK, while an activity starts it within its own task.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
