/*
 * Serves MainActivity in two roles: LevelPlay interstitial listener and completion listener of the
 * in-app review info request. Only close and load events do anything: closing opens a playlist
 * chosen by kind and schedules an ad refresh, and loading sets interstitialLoaded. onComplete
 * launches the review flow through the activity's reviewManager and ignores kind.
 */
package activities;

import android.content.Intent;
import android.os.Handler;

import com.pelneza.mp3batakkaro.MainActivity;
import com.pelneza.mp3batakkaro.Playlist1;
import com.pelneza.mp3batakkaro.Playlist3;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener;
import app.core.CallbackDispatcher;
import deps.Composite;

public final class InterstitialListener implements LevelPlayInterstitialAdListener, OnCompleteListener {
    /**
     * In onAdClosed, 0 opens Playlist1, 1 opens Playlist3 and any other value does nothing;
     * onAdLoaded treats every kind alike.
     */
    public final int kind;
    public final MainActivity activity;

    public InterstitialListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    private void handleAdInfoA(LevelPlayAdInfo adInfo) {
    }

    private void handleAdInfoB(LevelPlayAdInfo adInfo) {
    }

    private void handleAdInfoC(LevelPlayAdInfo adInfo) {
    }

    private void handleAdInfoD(LevelPlayAdInfo adInfo) {
    }

    private void handleAdErrorInfoA(LevelPlayAdError adError, LevelPlayAdInfo adInfo) {
    }

    private void handleAdErrorInfoB(LevelPlayAdError adError, LevelPlayAdInfo adInfo) {
    }

    private void handleAdErrorInfoC(LevelPlayAdError adError, LevelPlayAdInfo adInfo) {
    }

    private void handleAdInfoE(LevelPlayAdInfo adInfo) {
    }

    private void handleAdInfoF(LevelPlayAdInfo adInfo) {
    }

    private void handleAdInfoG(LevelPlayAdInfo adInfo) {
    }

    private void handleAdInfoH(LevelPlayAdInfo adInfo) {
    }

    private void handleAdInfoI(LevelPlayAdInfo adInfo) {
    }

    private void handleAdInfoJ(LevelPlayAdInfo adInfo) {
    }

    private void handleAdErrorA(LevelPlayAdError adError) {
    }

    private void handleAdErrorB(LevelPlayAdError adError) {
    }

    private void handleAdErrorC(LevelPlayAdError adError) {
    }

    @Override
    public void onAdClicked(LevelPlayAdInfo adInfo) {
    }

    @Override
    public void onAdClosed(LevelPlayAdInfo adInfo) {
        // Unlike InterstitialCallback, kind 1 maps to Playlist3 here, and interstitialAd is not
        // cleared on close.
        switch (kind) {
            case 0 -> {
                MainActivity activity = this.activity;
                // The refresh is scheduled before startActivity, in the same order used on AdMob
                // dismissal.
                MainActivity.scheduleAdRefresh(activity);
                activity.startActivity(new Intent(activity, Playlist1.class));
            }
            case 1 -> {
                MainActivity activity = this.activity;
                MainActivity.scheduleAdRefresh(activity);
                activity.startActivity(new Intent(activity, Playlist3.class));
            }
            // Any kind other than 0 or 1 neither refreshes nor navigates when the ad closes.
            default -> {
            }
        }
    }

    @Override
    public void onAdDisplayFailed(LevelPlayAdError adError, LevelPlayAdInfo adInfo) {
    }

    @Override
    public void onAdDisplayed(LevelPlayAdInfo adInfo) {
    }

    @Override
    public void onAdInfoChanged(LevelPlayAdInfo adInfo) {
    }

    /**
     * Load failures are ignored, so interstitialLoaded keeps whatever value it already had.
     */
    @Override
    public void onAdLoadFailed(LevelPlayAdError adError) {
    }

    /**
     * Marks the interstitial as loaded. Once ads are initialized, every kind clears
     * interstitialAd: the network that loads second keeps its ad.
     */
    @Override
    public void onAdLoaded(LevelPlayAdInfo adInfo) {
        // interstitialLoaded is set before the adsInitialized check, so it becomes true whatever
        // that check decides.
        switch (kind) {
            case 0 -> {
                MainActivity activity = this.activity;
                activity.interstitialLoaded = true;
                if (activity.adsInitialized) {
                    activity.interstitialAd = null;
                }
            }
            case 1 -> {
                MainActivity activity = this.activity;
                activity.interstitialLoaded = true;
                if (activity.adsInitialized) {
                    activity.interstitialAd = null;
                }
            }
            default -> {
                MainActivity activity = this.activity;
                activity.interstitialLoaded = true;
                if (activity.adsInitialized) {
                    activity.interstitialAd = null;
                }
            }
        }
    }

    // Launches the review flow once the review data request succeeds.
    @Override
    public void onComplete(Task task) {
        // getResult is read only after isSuccessful, since it throws on a failed task; a failed
        // review request is dropped and nothing is shown.
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            MainActivity activity = this.activity;
            Task launchTask = activity.reviewManager.launchReviewFlow(activity, reviewInfo);
            // Both listeners are CallbackDispatcher instances, kind 21 for failure and kind 20 for
            // completion; the launch outcome is not passed back to the activity here.
            launchTask.addOnFailureListener(new CallbackDispatcher(21))
                      .addOnCompleteListener(new CallbackDispatcher(20));
        }
    }
}
