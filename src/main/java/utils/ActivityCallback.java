package utils;

import android.app.Activity;

import callback.HttpCallback;

/** MainActivity's start-up response handler; what it did with the answer is lost with its body. */
public class ActivityCallback extends HttpCallback {
    private final Activity activity;

    public ActivityCallback(Activity activity) {
        this.activity = activity;
    }
}
