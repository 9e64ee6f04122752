/*
 * Listens to LevelPlay initialization and interstitial events for the main activity. Successful
 * initialization creates the interstitial and loads it. A completed load sets a flag shared with
 * AdMobInterstitialCallback, so only the ad loaded last is kept. Closing the ad schedules the next
 * refresh and then opens the playlist screen chosen by mode.
 */
package activities;

import android.content.Intent;

import com.pelneza.mp3batakkaro.MainActivity;
import com.pelneza.mp3batakkaro.Playlist2;
import com.pelneza.mp3batakkaro.Playlist4;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.LevelPlayConfiguration;
import com.unity3d.mediation.LevelPlayInitError;
import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAd;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener;

public final class LevelPlayAdCallbacks implements LevelPlayInterstitialAdListener, LevelPlayInitListener {
    // 0 opens Playlist2 once the ad is closed, any other value opens Playlist4
    public final int mode;
    public final MainActivity activity;

    public LevelPlayAdCallbacks(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(LevelPlayAdInfo adInfo) {
        activity.interstitialLoaded = true;
        // AdMob has already loaded, so its ad is dropped in favor of this one.
        if (activity.adsInitialized) {
            activity.interstitialAd = null;
        }
    }

    /**
     * Load failures, display events, clicks and info changes alter no state, so interstitialLoaded
     * keeps its previous value.
     */
    @Override
    public void onAdLoadFailed(LevelPlayAdError error) {
    }

    @Override
    public void onAdDisplayed(LevelPlayAdInfo adInfo) {
    }

    @Override
    public void onAdDisplayFailed(LevelPlayAdError error, LevelPlayAdInfo adInfo) {
    }

    @Override
    public void onAdClicked(LevelPlayAdInfo adInfo) {
    }

    @Override
    public void onAdClosed(LevelPlayAdInfo adInfo) {
        MainActivity mainActivity = activity;
        // The refresh is scheduled before navigating, whichever playlist is opened.
        MainActivity.scheduleAdRefresh(mainActivity);
        switch (mode) {
            case 0:
                mainActivity.startActivity(new Intent(mainActivity, Playlist2.class));
                return;
            default:
                mainActivity.startActivity(new Intent(mainActivity, Playlist4.class));
                return;
        }
    }

    @Override
    public void onAdInfoChanged(LevelPlayAdInfo adInfo) {
    }

    @Override
    public void onInitSuccess(LevelPlayConfiguration configuration) {
        MainActivity mainActivity = activity;
        mainActivity.levelPlayInterstitialAd = new LevelPlayInterstitialAd(mainActivity.getString(2131689592));
        // The new ad gets a separate InterstitialListener rather than this object, so later ad
        // events go to that listener.
        mainActivity.levelPlayInterstitialAd.setListener(new InterstitialListener(mainActivity, 3));
        LevelPlayInterstitialAd levelPlayInterstitialAd = mainActivity.levelPlayInterstitialAd;
        if (levelPlayInterstitialAd != null) {
            levelPlayInterstitialAd.loadAd();
        }
    }

    @Override
    public void onInitFailed(LevelPlayInitError error) {
        // Retries by starting initialization again through the activity.
        activity.initLevelPlay();
    }
}
