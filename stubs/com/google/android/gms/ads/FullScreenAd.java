// Stand-in for Google Mobile Ads (AdMob), not available here: what its full-screen ads share.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public abstract class FullScreenAd {
    public final String adUnitId;
    public FullScreenContentCallback callback;
    public boolean shown;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    // Posts the served ad, or "no fill" unless MobileAds.serveTestAds(true).
    protected static <A> void deliver(A ad, Consumer<A> loaded, Consumer<LoadAdError> failed) {
        boolean fill = MobileAds.serve;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) loaded.accept(ad);
            else failed.accept(new LoadAdError(3, "No fill.", "com.google.android.gms.ads"));
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    // Posts "showed", then the dismissal 1 s later, as a person closing it; a second show fails.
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
}
