/*
 * Builds the bottom-collapsible banner for the Playlist3 screen. The initializing run queues a
 * second run of this class on the UI thread, where view changes are allowed. That run sizes an
 * AdView to the window width and adds it to banner_container. Queuing happens immediately, so the
 * banner request may go out before initialization completes.
 */
package activities;

import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

import com.pelneza.mp3batakkaro.Playlist3;
import com.pelneza.mp3batakkaro.R;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public final class Playlist3BannerRunnable implements Runnable {
    // 0 initializes the ads SDK, any other value loads the banner on the UI thread
    public final int mode;
    public final Playlist3 playlist;

    public Playlist3BannerRunnable(Playlist3 playlist, int mode) {
        this.mode = mode;
        this.playlist = playlist;
    }

    @Override
    public final void run() {
        Playlist3 playlist3 = this.playlist;
        switch (mode) {
            case 0: {
                MobileAds.initialize(playlist3, new AdInitListener(3));
                playlist3.runOnUiThread(new Playlist3BannerRunnable(playlist3, 1));
                return;
            }
            default: {
                LinearLayout linearLayout = (LinearLayout) playlist3.findViewById(R.id.banner_container);
                AdView adView = new AdView(playlist3);
                DisplayMetrics displayMetrics = playlist3.getResources().getDisplayMetrics();
                // Pixel width of the display, replaced on API 30 and later by the current window's
                // bounds. The division by density yields dp: 720 px at density 2 gives 360.
                int i2 = displayMetrics.widthPixels;
                if (Build.VERSION.SDK_INT >= 30) {
                    i2 = playlist3.getWindowManager().getCurrentWindowMetrics().getBounds().width();
                }
                adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(playlist3, (int) (i2 / displayMetrics.density)));
                adView.setAdUnitId(playlist3.getString(2131689510));
                // Emptying the container first prevents a second run from adding a second banner.
                linearLayout.removeAllViews();
                linearLayout.addView(adView);
                Bundle bundle = new Bundle();
                // Extra passed to the AdMob adapter so the banner is collapsible at the bottom.
                bundle.putString("collapsible", "bottom");
                adView.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build());
                adView.setAdListener(new com.google.ads.mediation.e_2(playlist3, adView, 4));
                return;
            }
        }
    }
}
