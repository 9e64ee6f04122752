/*
 * Takes the outcome of an AdMob interstitial load and stores it on the main activity. It shares
 * flags there with the LevelPlay listener, so whichever network finishes loading second drops the
 * other network's ad object.
 */
package activities;

import android.util.Log;

import com.pelneza.mp3batakkaro.MainActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class AdMobInterstitialCallback extends InterstitialAdLoadCallback {
    public final MainActivity activity;

    public AdMobInterstitialCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd loadedInterstitialAd) {
        MainActivity mainActivity = activity;
        mainActivity.interstitialAd = loadedInterstitialAd;
        Log.i("MainActivity", "onAdLoaded");
        mainActivity.adsInitialized = true;
        // LevelPlay has already loaded, so its ad is discarded and this AdMob ad is kept.
        if (mainActivity.interstitialLoaded) {
            mainActivity.levelPlayInterstitialAd = null;
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("MainActivity", loadAdError.toString());
        activity.interstitialAd = null;
    }
}
