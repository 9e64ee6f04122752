/*
 * Holds at most one app open ad, loads it on demand and shows it while it is fresh. loadAd starts
 * a request whose result arrives in AppOpenLoadCallback, which stores the ad and its load time.
 * showAd gives the ad an AppOpenShowCallback, which clears the ad after it closes or fails and
 * then loads the next one. The isLoading and isShowing flags are set here and cleared by those
 * callbacks; they stop overlapping requests and double shows.
 */
package activities;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.pelneza.mp3batakkaro.MyApplication;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenAdManager {
    public AppOpenAd appOpenAd;
    public final MyApplication application;
    public boolean isLoading;
    public boolean isShowing;
    public final ConsentManager policy;
    public long loadedTimeMillis = 0;

    public AppOpenAdManager(MyApplication application) {
        this.application = application;
        this.policy = ConsentManager.getInstance(application.getApplicationContext());
        this.appOpenAd = null;
        this.isLoading = false;
        this.isShowing = false;
    }

    // A loaded ad is treated as expired after four hours
    public final void loadAd(Context context) {
        // Skipped while a request is in flight or a fresh ad is held: an ad loaded three hours ago
        // blocks a reload, and one loaded 14,400,000 ms ago does not.
        if (!this.isLoading && (this.appOpenAd == null || new Date().getTime() - this.loadedTimeMillis >= 4 * 3600000)) {
            this.isLoading = true;
            AdRequest build = new AdRequest.Builder().build();
            AppOpenAd.load(context, context.getString(2131689509), build, new AppOpenLoadCallback(this));
        }
    }

    public final void showAd(Activity activity, AdCompleteCallback callback) {
        // Returns without calling the callback, so this call does not resume the caller.
        if (this.isShowing) {
            Log.d("AppOpenAdManager", "The app open ad is already showing.");
            return;
        }
        if (this.appOpenAd == null || new Date().getTime() - this.loadedTimeMillis >= 4 * 3600000) {
            Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
            callback.onComplete();
            if (this.policy.consentInfo.canRequestAds()) {
                // The reload uses the application's current activity, not the one passed in, or
                // the application itself while no activity is current.
                loadAd(this.application.currentActivity != null ? this.application.currentActivity : this.application);
                return;
            }
            return;
        }
        Log.d("AppOpenAdManager", "Will show ad.");
        this.appOpenAd.setFullScreenContentCallback(new AppOpenShowCallback(this, callback, activity));
        this.isShowing = true;
        this.appOpenAd.show(activity);
    }
}
