// Stand-in for Google Mobile Ads (AdMob), not available here.
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class InterstitialAd extends FullScreenAd {
    public InterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // Ignores context and request; MobileAds.serve alone decides fill.
        deliver(new InterstitialAd(adUnitId), callback::onAdLoaded, callback::onAdFailedToLoad);
    }
}
