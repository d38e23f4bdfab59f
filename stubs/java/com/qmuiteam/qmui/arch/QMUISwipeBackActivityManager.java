/* Stand-in for QMUI arch's QMUISwipeBackActivityManager (arch module not served): keeps the stack of live activities. */
package com.qmuiteam.qmui.arch;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class QMUISwipeBackActivityManager {
    private static Application registeredApp;
    private static final List<Activity> activityStack = new ArrayList<>();

    private static final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activityStack.add(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activityStack.remove(activity);
        }
    };

    private QMUISwipeBackActivityManager() {
    }

    // Registers the lifecycle callbacks once per application.
    public static void init(Application application) {
        if (application == registeredApp) {
            return;
        }
        if (registeredApp != null) {
            registeredApp.unregisterActivityLifecycleCallbacks(callbacks);
        }
        activityStack.clear();
        registeredApp = application;
        application.registerActivityLifecycleCallbacks(callbacks);
    }

    // Top of the stack: the most recently created live activity, or null.
    public static Activity getCurrentActivity() {
        return activityStack.isEmpty() ? null : activityStack.get(activityStack.size() - 1);
    }
}
