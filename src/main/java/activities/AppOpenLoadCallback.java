/*
 * Finishes a load started by AppOpenAdManager.loadAd. On success it stores the ad and records the
 * time that loadAd and showAd later compare against the four hour limit. Both outcomes clear
 * isLoading, so the next loadAd call can start a new request.
 */
package activities;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdManager manager;

    public AppOpenLoadCallback(AppOpenAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(AppOpenAd loadedAppOpenAd) {
        AppOpenAdManager adManager = manager;
        adManager.appOpenAd = loadedAppOpenAd;
        adManager.isLoading = false;
        adManager.loadedTimeMillis = new Date().getTime();
        Log.d("AppOpenAdManager", "onAdLoaded.");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        manager.isLoading = false;
        Log.d("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.getMessage());
    }
}
