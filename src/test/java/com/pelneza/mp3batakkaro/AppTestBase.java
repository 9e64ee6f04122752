package com.pelneza.mp3batakkaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.MobileAds;
import com.unity3d.mediation.LevelPlay;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import activities.ConsentManager;
import ump.Component;

/**
 * Each test gets a fresh Application, but static state lives on: the process-wide consent
 * singleton, the process lifecycle's observers and the stand-ins' test switches are reset after
 * every test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    @After
    public void resetProcessState() {
        ConsentManager.instance = null;
        ProcessLifecycleOwner.get().getLifecycle().removeObserver((MyApplication) RuntimeEnvironment.getApplication());
        MobileAds.serveTestAds(false);
        LevelPlay.serveTestAds(false);
        LevelPlay.failInitForTest(false);
        Component.setConsentRequired(false);
    }

    /** Runs what the main looper has due within the given time. */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The next activity the app started is the given screen. */
    static void assertStarted(Class<?> screen) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    /** Waits until the consent stand-in's background thread is idle, then runs the main looper. */
    static void settleConsent(Context context) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        ((Executor) Component.get(context).executor).execute(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** For threads the app starts itself: runs the main looper until the condition holds (5 s at most). */
    static void idleUntil(BooleanSupplier condition) {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(5);
        while (!condition.getAsBoolean() && System.nanoTime() < end) {
            Thread.yield();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
