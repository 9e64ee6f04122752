/*
 * Tracks one showing of an app open ad started by AppOpenAdManager.showAd. Dismissal and failure
 * to show are handled the same way: the manager drops the used ad and clears its showing flag, the
 * waiting caller is resumed through its callback, and a new ad is requested when consent allows.
 */
package activities;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AppOpenShowCallback extends FullScreenContentCallback {
    public final Activity activity;
    public final AdCompleteCallback callback;
    public final AppOpenAdManager manager;

    public AppOpenShowCallback(AppOpenAdManager manager, AdCompleteCallback callback, Activity activity) {
        this.manager = manager;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AppOpenAdManager adManager = manager;
        // Cleared before loadAd runs, because loadAd skips reloading while a non-expired ad is
        // still held.
        adManager.appOpenAd = null;
        adManager.isShowing = false;
        Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
        callback.onComplete();
        if (adManager.policy.consentInfo.canRequestAds()) {
            adManager.loadAd(activity);
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AppOpenAdManager adManager = manager;
        adManager.appOpenAd = null;
        adManager.isShowing = false;
        Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
        callback.onComplete();
        if (adManager.policy.consentInfo.canRequestAds()) {
            adManager.loadAd(activity);
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Only logs; state changes wait for dismissal or failure.
        Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
    }
}
