/*
 * Runnable for the main activity that does one of two things, depending on the mode it was built
 * with: it replays the handling of the stored menu selection, or it starts fresh interstitial
 * loads on both AdMob and LevelPlay.
 */
package activities;

import com.pelneza.mp3batakkaro.MainActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAd;

public final class InterstitialLoader implements Runnable {
    // 0 and 1 handle the selected menu item, any other value loads the interstitials
    public final int mode;
    public final MainActivity activity;

    public InterstitialLoader(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = activity;
        switch (mode) {
            case 0:
            case 1:
                // Reads selectedItemId when the runnable runs, not when it was created.
                MainActivity.onMenuItemClicked(mainActivity, mainActivity.selectedItemId);
                return;
            default: {
                // AdMob results arrive in AdMobInterstitialCallback. LevelPlay is asked to load
                // only once its ad object exists, which happens after LevelPlay initialization
                // succeeds.
                AdRequest request = new AdRequest.Builder().build();
                InterstitialAd.load(mainActivity, mainActivity.getString(2131689507), request, new AdMobInterstitialCallback(mainActivity));
                LevelPlayInterstitialAd levelPlayInterstitialAd = mainActivity.levelPlayInterstitialAd;
                if (levelPlayInterstitialAd != null) {
                    levelPlayInterstitialAd.loadAd();
                }
                return;
            }
        }
    }
}
