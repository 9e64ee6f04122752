/*
 * Full-screen callback for MainActivity's interstitial, where kind selects the playlist screen to
 * open: 0, 1 and 2 open Playlist1 to Playlist3, and any other value opens Playlist4. Dismissal
 * clears the stored ad, schedules a refresh and then navigates. A failed show only clears the ad
 * and leaves the user on the current screen.
 */
package activities;

import android.content.Intent;

import com.pelneza.mp3batakkaro.MainActivity;
import com.pelneza.mp3batakkaro.Playlist1;
import com.pelneza.mp3batakkaro.Playlist2;
import com.pelneza.mp3batakkaro.Playlist3;
import com.pelneza.mp3batakkaro.Playlist4;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialCallback extends FullScreenContentCallback {
    public final int kind;
    public final MainActivity activity;

    public InterstitialCallback(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (kind) {
            case 0 -> {
                super.onAdDismissedFullScreenContent();
                MainActivity activity = this.activity;
                // Dropping the reference means a later show cannot reuse the dismissed ad; the
                // refresh is requested before the playlist opens.
                activity.interstitialAd = null;
                MainActivity.scheduleAdRefresh(activity);
                activity.startActivity(new Intent(activity, Playlist1.class));
            }
            case 1 -> {
                super.onAdDismissedFullScreenContent();
                MainActivity activity = this.activity;
                activity.interstitialAd = null;
                MainActivity.scheduleAdRefresh(activity);
                activity.startActivity(new Intent(activity, Playlist2.class));
            }
            case 2 -> {
                super.onAdDismissedFullScreenContent();
                MainActivity activity = this.activity;
                activity.interstitialAd = null;
                MainActivity.scheduleAdRefresh(activity);
                activity.startActivity(new Intent(activity, Playlist3.class));
            }
            // default catches kind 3 and every other value, negatives included, so an unexpected
            // kind still lands on Playlist4.
            default -> {
                super.onAdDismissedFullScreenContent();
                MainActivity activity = this.activity;
                activity.interstitialAd = null;
                MainActivity.scheduleAdRefresh(activity);
                activity.startActivity(new Intent(activity, Playlist4.class));
            }
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (kind) {
            case 0 -> {
                super.onAdFailedToShowFullScreenContent(adError);
                // On failure nothing is opened or refreshed in any kind; only the reference is
                // dropped.
                activity.interstitialAd = null;
            }
            case 1 -> {
                super.onAdFailedToShowFullScreenContent(adError);
                activity.interstitialAd = null;
            }
            case 2 -> {
                super.onAdFailedToShowFullScreenContent(adError);
                activity.interstitialAd = null;
            }
            default -> {
                super.onAdFailedToShowFullScreenContent(adError);
                activity.interstitialAd = null;
            }
        }
    }
}
