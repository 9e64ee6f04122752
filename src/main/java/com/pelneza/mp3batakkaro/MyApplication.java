package com.pelneza.mp3batakkaro;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.d_2;
import androidx.lifecycle.z_2;

import activities.AppOpenAdManager;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, d_2 {

    /** Activity that was started most recently while no ad was showing */
    public Activity currentActivity;

    public AppOpenAdManager lifecycleObserver;

    /**
     * Called when the application is starting, before any other application objects have been
     * created.
     */
    @Override
    public final void onCreate() {
        super.onCreate();

        // Register ActivityLifecycleCallback listener
        registerActivityLifecycleCallbacks(this);

        // Observe the process lifecycle
        z_2.i.f.a(this);

        // Created after both registrations above.
        lifecycleObserver = new AppOpenAdManager(this);
    }

    @Override
    public final void onActivityCreated(Activity activity,
                                        Bundle savedInstanceState) {

    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // While isShowing is true, started activities are not recorded. currentActivity keeps the
        // last one started before that.
        if (!lifecycleObserver.isShowing) {
            currentActivity = activity;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {

    }

    @Override
    public final void onActivityPaused(Activity activity) {

    }

    @Override
    public final void onActivityStopped(Activity activity) {

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Any destroyed activity sets isShowing to true. From then on onActivityStarted stops
        // updating currentActivity until the flag is cleared elsewhere.
        lifecycleObserver.isShowing = true;
    }

}
