/*
 * Uncaught-exception handler that writes the throwable's stack trace to text, launches
 * DebugActivity by class name with that text as an extra, and then ends the process. If building
 * or starting that intent throws a RuntimeException, it logs the failure and passes the original
 * exception to the handler stored on the Application, if there is one.
 */
package support;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ralverel.toolbox.application.Application;

import java.io.PrintWriter;
import java.io.StringWriter;

import strings.StringLookup;

/** Shows an uncaught exception's stack trace in DebugActivity, then ends the process. */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private final Context context;

    public CrashHandler(Context context) {
        this.context = context;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        try {
            StringWriter trace = new StringWriter();
            e.printStackTrace(new PrintWriter(trace));
            Intent intent = new Intent().setClassName(context, "com.ralverel.toolbox.activity.DebugActivity");
            intent.putExtra(StringLookup.lookup(""), trace.toString());
            // NEW_TASK lets a non-activity context start the screen; CLEAR_TASK clears the task
            // the screen would join before starting it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        } catch (RuntimeException failed) {
            Log.e("CrashHandler", "could not show the crash", failed);
            Thread.UncaughtExceptionHandler chained = ((Application) context.getApplicationContext()).defaultExceptionHandler;
            if (chained != null) chained.uncaughtException(thread, e);
        }
    }
}
