/*
 * Tracks the activities that are alive, in creation order, by listening to the application's
 * lifecycle callbacks. After register, each created activity is appended to one static list and
 * removed when it is destroyed. getTop reads the end of that list, and closeAboveActivity finishes
 * activities from the end downward.
 */
package com.kb.common.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the stack of created activities, registered on the application by MSBaseApplication.
 */
public class ActManager implements Application.ActivityLifecycleCallbacks {
    private static final List<Activity> activities = new ArrayList<>();

    public static void register(Application application) {
        application.registerActivityLifecycleCallbacks(new ActManager());
    }

    /**
     * The activity created last and not yet destroyed, or null.
     */
    public static Activity getTop() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * Finishes every activity above the newest one of the given class.
     */
    public static void closeAboveActivity(Class<? extends Activity> activityClass) {
        // The walk runs from the newest activity down. If no activity of the given class is in the
        // list, every tracked activity is finished. finish only requests closing, so the list
        // shrinks later, in onActivityDestroyed.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            // The classes are compared exactly, so an instance of a subclass of activityClass does
            // not stop the walk.
            if (activity.getClass() == activityClass) {
                return;
            }
            activity.finish();
        }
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
