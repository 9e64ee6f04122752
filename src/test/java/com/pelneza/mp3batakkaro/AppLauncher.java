/*
 * Runs a cold start for tests. It builds whatever activity the launcher intent names, lets consent
 * settle and runs six seconds of main looper time so that screen can hand over. It then builds
 * MainActivity from the intent that was started next.
 */
package com.pelneza.mp3batakkaro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Starts the app as Android does: the launcher intent's activity, then whatever it starts. */
final class AppLauncher {
    static MainActivity launch() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        try {
            // The class is resolved from the intent, so the test follows whichever activity the
            // manifest marks as the launcher.
            Class<? extends Activity> splash = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
            Robolectric.buildActivity(splash, launcher).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        AppTestBase.settleConsent(app);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent next = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }
}
