package com.pelneza.mp3batakkaro;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import activities.AppOpenAdManager;
import app.core.CallbackDispatcher;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    /** Activity that was started most recently while no ad was showing, until it is destroyed */
    public Activity currentActivity;

    public AppOpenAdManager appOpenAdManager;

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
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        // Created after both registrations above.
        appOpenAdManager = new AppOpenAdManager(this);
    }

    /** The app came to the foreground: the app open ad is shown over the current activity. */
    @Override
    public final void onStart(@NonNull LifecycleOwner owner) {
        appOpenAdManager.showAd(currentActivity, new CallbackDispatcher(0));
    }

    @Override
    public final void onActivityCreated(Activity activity,
                                        Bundle savedInstanceState) {

    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // While isShowing is true, started activities are not recorded. currentActivity keeps the
        // last one started before that.
        if (!appOpenAdManager.isShowing) {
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
        // isShowing belongs to the ad. A destroyed current activity is dropped, so that it is not
        // kept and used for ads; the next activity that starts takes its place.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

}
