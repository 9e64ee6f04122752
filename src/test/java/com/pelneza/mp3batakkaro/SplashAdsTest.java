package com.pelneza.mp3batakkaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Semaphore;

import activities.AppOpenAdManager;
import ump.Component;
import ump.ConsentState;

public class SplashAdsTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppOpenAdManager manager = ((MyApplication) app).appOpenAdManager;

    @Test
    public void splashCountsDownThenOpensMainActivity() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settleConsent(app);
        TextView countdown = splash.findViewById(2131231169);
        // The first tick runs a moment after the timer starts, as on a device.
        ShadowPausedSystemClock.advanceBy(Duration.ofMillis(1));
        List<String> shown = new ArrayList<>();
        for (int second = 0; second < 5; second++) {
            idle(second == 0 ? 0 : 1000);
            shown.add(countdown.getText().toString());
        }
        assertEquals(List.of("App is done loading in: 5", "App is done loading in: 4", "App is done loading in: 3",
                "App is done loading in: 2", "App is done loading in: 1"), shown);
        assertNull(shadowOf(app).getNextStartedActivity());
        idle(1000);
        assertEquals("Done.", countdown.getText().toString());
        // No app open ad is ready, so the flow ends at once.
        assertStarted(MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startWithStoredConsentStartsTheAdsSdkOnce() throws Exception {
        // Consent answered on an earlier run: ads may be requested from onCreate on.
        app.getSharedPreferences("consent", 0).edit().putInt(ConsentState.STATUS, 2).commit();
        int before = MobileAds.initializations.get();
        MobileAds.serveTestAds(true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        settleConsent(app);
        idleUntil(() -> manager.appOpenAd != null);
        // Room for a second init thread, had the consent answer started one.
        Thread.sleep(200);
        idle(0);
        assertEquals(before + 1, MobileAds.initializations.get());
    }

    @Test
    public void consentAnswerHeldBackPastTheCountdownOpensMainActivityOnceAfterIt() throws Exception {
        Semaphore answer = new Semaphore(0);
        ((Executor) Component.get(app).executor).execute(answer::acquireUninterruptibly);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(6000);
        assertEquals(0L, splash.secondsLeft);
        assertNull(shadowOf(app).getNextStartedActivity());
        answer.release();
        settleConsent(app);
        assertStarted(MainActivity.class);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void requiredConsentGoesThroughTheFormBeforeAdsStart() throws Exception {
        Component.setConsentRequired(true);
        MobileAds.serveTestAds(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settleConsent(app);
        // ConsentLoader loads and shows the form; its stand-in answers as a person who agrees.
        idleUntil(() -> manager.appOpenAd != null);
        assertTrue(splash.consentManager.consentInfo.canRequestAds());
    }

    @Test
    public void servedAppOpenAdShowsAndItsDismissalOpensMainActivity() throws Exception {
        MobileAds.serveTestAds(true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        settleConsent(app);
        idleUntil(() -> manager.appOpenAd != null);
        AppOpenAd ad = manager.appOpenAd;
        idle(5000);
        assertTrue(manager.isShowing);
        assertTrue(ad.shown);
        assertNull(shadowOf(app).getNextStartedActivity());
        idle(1000);
        assertFalse(manager.isShowing);
        assertStarted(MainActivity.class);
        // Consent allows ads, so a fresh ad is loaded after the shown one.
        idle(0);
        assertNotNull(manager.appOpenAd);
        assertNotSame(ad, manager.appOpenAd);
    }

    @Test
    public void adsOlderThanFourHoursAndFailedShowsReportCompletionAndReload() throws Exception {
        MobileAds.serveTestAds(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settleConsent(app);
        idleUntil(() -> manager.appOpenAd != null);
        int[] completions = {0};

        manager.loadedTimeMillis = new Date().getTime() - 4 * 3600000L;
        manager.showAd(splash, () -> completions[0]++);
        assertEquals(1, completions[0]);
        assertFalse(manager.isShowing);
        assertTrue(manager.isLoading);
        idle(0);
        assertFalse(manager.isLoading);

        // An ad that was already shown fails to show again: cleared, completed, loaded anew.
        AppOpenAd used = manager.appOpenAd;
        used.shown = true;
        manager.showAd(splash, () -> completions[0]++);
        assertTrue(manager.isShowing);
        idle(0);
        assertEquals(2, completions[0]);
        assertFalse(manager.isShowing);
        idle(0);
        assertNotSame(used, manager.appOpenAd);
    }

    @Test
    public void splashLeftBeforeTheCountdownEndsIsNotKeptForAds() throws Exception {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        settleConsent(app);
        controller.pause().stop().destroy();
        assertNull(((MyApplication) app).currentActivity);
        // The countdown still ends; with no ad ready, the reload runs with no screen current.
        idle(6000);
    }

    @Test
    public void onlyOneLoadRunsAtATime() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        manager.loadAd(app);
        assertTrue(manager.isLoading);
        // This second request would fill, but the first (no fill) is still in flight.
        MobileAds.serveTestAds(true);
        manager.loadAd(app);
        idle(0);
        assertFalse(manager.isLoading);
        assertNull(manager.appOpenAd);
    }

    @Test
    public void comingBackToTheAppShowsTheLoadedAdOverTheCurrentActivity() throws Exception {
        // The host's part: Android starts lifecycle-process's provider before the app runs.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        MobileAds.serveTestAds(true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        assertSame(main, ((MyApplication) app).currentActivity);
        settleConsent(app);
        manager.loadAd(main);
        idle(0);
        AppOpenAd ad = manager.appOpenAd;
        assertNotNull(ad);
        // Another screen opened and closed meanwhile must not block later ads.
        Robolectric.buildActivity(Disclaimer.class).setup().pause().stop().destroy();
        controller.pause().stop();
        idle(1000);
        assertFalse(ad.shown);
        controller.restart().resume();
        idle(0);
        assertTrue(manager.isShowing);
        assertTrue(ad.shown);
        // The process lifecycle is process-wide: leave it stopped, as a fresh process starts.
        controller.pause().stop().destroy();
        idle(1000);
    }
}
