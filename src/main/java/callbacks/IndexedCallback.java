package callbacks;

import android.content.Intent;

import com.pelneza.mp3batakkaro.MainActivity;
import com.pelneza.mp3batakkaro.SplashActivity;

import activities.AdCompleteCallback;
import activities.SplashCountdownTimer;

/**
 * Ends the splash once the app open ad flow is over: opens MainActivity and finishes the splash.
 * Before the consent answer has come (started unset), the late answer does that instead.
 */
public final class IndexedCallback implements AdCompleteCallback {
    public final int kind;
    public final SplashCountdownTimer timer;

    public IndexedCallback(int kind, SplashCountdownTimer timer) {
        this.kind = kind;
        this.timer = timer;
    }

    @Override
    public void onComplete() {
        SplashActivity activity = timer.activity;
        if (!activity.started.get()) {
            return;
        }
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
