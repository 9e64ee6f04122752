/*
 * Prepares the app open ad for the splash screen. The first run starts Mobile Ads initialization
 * and posts a second run to the UI thread, which asks the shared manager to load an ad with the
 * splash activity as context.
 */
package activities;

import com.pelneza.mp3batakkaro.MyApplication;
import com.pelneza.mp3batakkaro.SplashActivity;
import com.google.android.gms.ads.MobileAds;

public final class SplashInitRunnable implements Runnable {
    // 0 initializes the ads SDK, any other value starts loading the app open ad
    public final int mode;
    public final SplashActivity activity;

    public SplashInitRunnable(SplashActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        SplashActivity splashActivity = this.activity;
        switch (mode) {
            case 0: {
                MobileAds.initialize(splashActivity, new AdInitListener(5));
                splashActivity.runOnUiThread(new SplashInitRunnable(splashActivity, 1));
                return;
            }
            default: {
                ((MyApplication) splashActivity.getApplication()).appOpenAdManager.loadAd(splashActivity);
                return;
            }
        }
    }
}
