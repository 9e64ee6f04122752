/*
 * Builds the bottom-collapsible banner for the Playlist1 screen. The initializing run posts a
 * second run of this class to the UI thread, because views may only be touched there. That run
 * sizes an AdView to the window and places it in banner_container. The posted run does not wait
 * for initialization to complete.
 */
package activities;

import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

import com.pelneza.mp3batakkaro.Playlist1;
import com.pelneza.mp3batakkaro.R;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public final class Playlist1BannerRunnable implements Runnable {
    // 0 initializes the ads SDK, any other value loads the banner on the UI thread
    public final int mode;
    public final Playlist1 playlist;

    public Playlist1BannerRunnable(Playlist1 playlist, int mode) {
        this.mode = mode;
        this.playlist = playlist;
    }

    @Override
    public final void run() {
        Playlist1 playlist1 = this.playlist;
        switch (mode) {
            case 0: {
                MobileAds.initialize(playlist1, new AdInitListener(1));
                playlist1.runOnUiThread(new Playlist1BannerRunnable(playlist1, 1));
                return;
            }
            default: {
                LinearLayout linearLayout = (LinearLayout) playlist1.findViewById(R.id.banner_container);
                AdView adView = new AdView(playlist1);
                DisplayMetrics displayMetrics = playlist1.getResources().getDisplayMetrics();
                // Width in pixels; from API 30 the current window bounds replace the display
                // width, so a windowed or split-screen size is used. Dividing by density gives dp:
                // 1080 px / 2.75 = 392.7, truncated to 392.
                int i2 = displayMetrics.widthPixels;
                if (Build.VERSION.SDK_INT >= 30) {
                    i2 = playlist1.getWindowManager().getCurrentWindowMetrics().getBounds().width();
                }
                adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(playlist1, (int) (i2 / displayMetrics.density)));
                adView.setAdUnitId(playlist1.getString(2131689510));
                // Clearing the container first keeps repeated runs from stacking banners.
                linearLayout.removeAllViews();
                linearLayout.addView(adView);
                Bundle bundle = new Bundle();
                // Network extra asking AdMob to show the banner as collapsible, anchored at the
                // bottom.
                bundle.putString("collapsible", "bottom");
                adView.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build());
                adView.setAdListener(new com.google.ads.mediation.e_2(playlist1, adView, 2));
                return;
            }
        }
    }
}
