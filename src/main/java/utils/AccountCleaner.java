/*
 * Keeps a static list of live activities, fed by lifecycle callbacks that add a screen on creation
 * and remove it on destruction. clear() can then finish whichever screens are open. track must run
 * before the screens it should see are created, since earlier ones never enter the list.
 */
package utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's open screens so that clear() can close every one of them.
 */
public class AccountCleaner {
    /**
     * Holds strong references until onActivityDestroyed removes them. clear() only calls finish,
     * so entries leave the list on destruction, not at once.
     */
    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    /** Follows the screens of the application from now on. */
    public static void track(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
                ACTIVITIES.add(activity);
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                ACTIVITIES.remove(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }
        });
    }

    /** Closes every open screen. */
    public static void clear() {
        // Iterates over a copy because the destruction callback removes entries from the list,
        // which would break iteration over the list itself.
        for (Activity activity : new ArrayList<>(ACTIVITIES)) {
            activity.finish();
        }
    }
}
