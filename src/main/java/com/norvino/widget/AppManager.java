/*
 * Lazy singleton that, once registered as the Application's lifecycle callback, adds each activity
 * when it is created and drops it when it is destroyed. AppExit can then finish every activity
 * still alive. register must run before the tracked activities are created; activities created
 * earlier never enter the list.
 */
package com.norvino.widget;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the activities that are alive (registered on the Application by the first skin activity)
 * so AppExit can finish them all.
 */
public class AppManager implements Application.ActivityLifecycleCallbacks {
    private static AppManager instance;
    private final List<Activity> activities = new ArrayList<>();
    private boolean registered;

    public static synchronized AppManager getInstance() {
        if (instance == null) instance = new AppManager();
        return instance;
    }

    public void register(Application application) {
        // Repeated calls, as from every skin activity's onCreate, register the callbacks only
        // once.
        if (registered) return;
        registered = true;
        application.registerActivityLifecycleCallbacks(this);
    }

    public void AppExit() {
        // Iterating a copy keeps the loop independent of removals made by onActivityDestroyed.
        for (Activity activity : new ArrayList<>(activities)) activity.finish();
        activities.clear();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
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
}
