/*
 * Tracks live activities in one list: appended on creation and on each resume, removed on destroy,
 * so the last element is the one most recently created or resumed. getTopActivity reads that end;
 * the finish methods walk a copy and finish activities matched by exact class, skipping ones
 * already finishing. Nothing is tracked until init registers the callbacks with the application.
 */
package com.example.administrator.yiqilianyogaapplication.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps the activities that are alive, oldest first, from the application's lifecycle callbacks.
 */
public final class ActivityStackManager implements Application.ActivityLifecycleCallbacks {
    private static volatile ActivityStackManager instance;

    private final List<Activity> activities = new ArrayList<>();

    private ActivityStackManager() {
    }

    public static ActivityStackManager getInstance() {
        if (instance == null) {
            synchronized (ActivityStackManager.class) {
                if (instance == null) {
                    instance = new ActivityStackManager();
                }
            }
        }
        return instance;
    }

    public void init(Application application) {
        // Unregistering first keeps a second init from registering the same callbacks again.
        application.unregisterActivityLifecycleCallbacks(this);
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * The activity created last that is still alive, or null.
     */
    public Activity getTopActivity() {
        // Because onActivityResumed moves an activity to the end, this is also the one resumed
        // last.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * Finishes every activity.
     */
    public void finishAllActivities() {
        // An empty keep list matches no class, so every activity not already finishing is
        // finished.
        finishAllActivities(new Class[0]);
    }

    /**
     * Finishes every activity except those of the given classes.
     */
    public void finishAllActivities(Class<? extends Activity>... keep) {
        List<Class<? extends Activity>> keepList = Arrays.asList(keep);
        // Iterates a copy because onActivityDestroyed removes entries from the list.
        for (Activity activity : new ArrayList<>(activities)) {
            // Classes are compared by equality, so a subclass of a kept class is still finished.
            if (!keepList.contains(activity.getClass()) && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes the activities of the given classes.
     */
    public void finishSpecifiedActivities(Class<? extends Activity>... classes) {
        List<Class<? extends Activity>> list = Arrays.asList(classes);
        for (Activity activity : new ArrayList<>(activities)) {
            if (list.contains(activity.getClass()) && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Removing first keeps any activity from being listed twice.
        activities.remove(activity);
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The resumed activity is the top one.
        activities.remove(activity);
        activities.add(activity);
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
        activities.remove(activity);
    }
}
