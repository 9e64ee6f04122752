/*
 * Five second splash countdown that shows the seconds left. When it finishes, it asks the app open
 * ad manager to show its ad, passing a callback that runs after the ad closes, or right away if no
 * fresh ad is held.
 */
package activities;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.pelneza.mp3batakkaro.MyApplication;
import com.pelneza.mp3batakkaro.SplashActivity;

import java.util.concurrent.TimeUnit;

import callbacks.IndexedCallback;

public final class SplashCountdownTimer extends CountDownTimer {
    public final SplashActivity activity;
    public final TextView countdownText;

    public SplashCountdownTimer(SplashActivity activity, TextView countdownText) {
        super(5000L, 1000L);
        this.activity = activity;
        this.countdownText = countdownText;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // toSeconds truncates, so adding 1 gives the count 5, 4, 3, 2, 1: 4,990 ms left gives 4 +
        // 1 = 5.
        activity.secondsLeft = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) + 1;
        countdownText.setText("App is done loading in: " + activity.secondsLeft);
    }

    @Override
    public void onFinish() {
        SplashActivity activity = this.activity;
        activity.secondsLeft = 0L;
        countdownText.setText("Done.");
        ((MyApplication) activity.getApplication()).appOpenAdManager.showAd(activity, new IndexedCallback(18, this));
    }
}
