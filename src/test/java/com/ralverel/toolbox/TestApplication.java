package com.ralverel.toolbox;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;

import util.DialogUtils;

/** The tests' application: each test starts with no loading dialog left over from another test's screen. */
public class TestApplication extends android.app.Application implements TestLifecycleApplication {
    @Override
    public void beforeTest(Method method) {
        DialogUtils.loadingDialog = DialogUtils.progressDialog = DialogUtils.dialog = null;
    }

    @Override
    public void prepareTest(Object test) {}

    @Override
    public void afterTest(Method method) {}
}
