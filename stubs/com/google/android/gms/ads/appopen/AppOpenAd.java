// Stand-in for Google Mobile Ads (AdMob), not available here.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public class AppOpenAd {
    public final String adUnitId;
    public FullScreenContentCallback callback;
    public boolean shown;

    private AppOpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        boolean fill = MobileAds.serve;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) callback.onAdLoaded(new AppOpenAd(adUnitId));
            else callback.onAdFailedToLoad(new LoadAdError(3, "No fill.", "com.google.android.gms.ads"));
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    // Posts "showed", then the dismissal 1 s later; a second show fails.
    public void show(Activity activity) {
        boolean first = !shown;
        shown = true;
        Handler h = new Handler(Looper.getMainLooper());
        h.post(() -> {
            FullScreenContentCallback c = callback;
            if (c == null) return;
            if (first) c.onAdShowedFullScreenContent();
            else c.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", "com.google.android.gms.ads"));
        });
        if (first) h.postDelayed(() -> {
            FullScreenContentCallback c = callback;
            if (c != null) c.onAdDismissedFullScreenContent();
        }, 1000);
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd appOpenAd) {
        }

        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }
    }
}
