/*
 * Two-step runnable for MainActivity: kind 0 initializes MobileAds and then posts kind 1 to the UI
 * thread, where an interstitial is loaded with the admob_interstitial_2 unit. Any non-zero kind
 * skips initialization.
 */
package activities;

import com.pelneza.mp3batakkaro.MainActivity;
import com.pelneza.mp3batakkaro.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class StartupTask implements Runnable {
    public final int kind;
    public final MainActivity activity;

    public StartupTask(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        switch (kind) {
            case 0 -> {
                MobileAds.initialize(activity, new AdInitListener(0));
                // Loading is queued only after initialize has been called, and it runs on the UI
                // thread through runOnUiThread.
                activity.runOnUiThread(new StartupTask(activity, 1));
            }
            default -> {
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(activity, activity.getString(R.string.admob_interstitial_2), adRequest,
                        new AdMobInterstitialCallback(activity));
            }
        }
    }
}
