// Stand-in for LevelPlay (Unity/IronSource mediation), not available here.
package com.unity3d.mediation.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.mediation.LevelPlay;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;

public class LevelPlayInterstitialAd {
    public final String adUnitId;
    public LevelPlayInterstitialAdListener listener;
    public volatile boolean ready;
    final Handler handler = new Handler(Looper.getMainLooper());

    public LevelPlayInterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setListener(LevelPlayInterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * No request is made; readiness and the callback follow LevelPlay.serve as read at call time,
     * through a main-thread post.
     */
    public void loadAd() {
        boolean fill = LevelPlay.serve;
        handler.post(() -> {
            ready = fill;
            LevelPlayInterstitialAdListener l = listener;
            if (l == null) return;
            if (fill) l.onAdLoaded(new LevelPlayAdInfo(adUnitId));
            else l.onAdLoadFailed(new LevelPlayAdError(adUnitId, 3, "No fill."));
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    // Posts "displayed", then "closed" 1 s later; showing an ad that is not ready fails.
    public void showAd(Activity activity) {
        // Readiness clears at once, before the displayed callback runs.
        boolean ok = ready;
        ready = false;
        LevelPlayAdInfo info = new LevelPlayAdInfo(adUnitId);
        handler.post(() -> {
            LevelPlayInterstitialAdListener l = listener;
            if (l == null) return;
            if (ok) l.onAdDisplayed(info);
            else l.onAdDisplayFailed(new LevelPlayAdError(adUnitId, 4, "Ad not ready."), info);
        });
        if (ok) handler.postDelayed(() -> {
            LevelPlayInterstitialAdListener l = listener;
            if (l != null) l.onAdClosed(info);
        }, 1000);
    }
}
