/*
 * Drives MainActivity under Robolectric through its buttons, drawer and menu, and checks what each
 * action starts. The helpers tap real views: the buttons after the toolbar, the drawer rows found
 * by their menu title, and the toolbar's navigation button. Started intents are read from the
 * application's shadow in order, so each next() consumes one. The ad tests switch on AdMob or
 * LevelPlay test ads, settle consent and step the looper clock. They check that the playlist opens
 * only after the ad closes, and that the ad reloads later. Other tests cover stored preferences,
 * the share, rate and review paths, and the Bluetooth connect permission request.
 */
package com.pelneza.mp3batakkaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.MobileAds;
import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.testing.FakeReviewManager;
import com.unity3d.mediation.LevelPlay;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Semaphore;
import java.util.function.BooleanSupplier;

import activities.InterstitialListener;
import app.core.ViewCallbackDispatcher;
import graphics.ArrowDrawable;
import ump.Component;

public class MainScreenTest extends AppTestBase {
    private static final String BT = "android.permission.BLUETOOTH_CONNECT";
    /**
     * The store path is shared by the share text and the rate fallback, which put https and http
     * in front of it.
     */
    private static final String STORE = "play.google.com/store/apps/details?id=com.pelneza.mp3batakkaro";
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the main screen and drops the permission dialog it opens. */
    private MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clearing the queue means next() in each test sees only what that test's own action
        // started.
        shadowOf(app).clearNextStartedActivities();
        return main;
    }

    /** Robolectric draws no frames: runs the drawer's slide step as a frame would once it is over. */
    private static void settleDrawer(MainActivity main) {
        // One second of looper time runs the drawer's scheduled steps. computeScroll then finishes
        // the slide, and idle(0) runs whatever that step posted.
        idle(1000);
        main.drawerLayout.computeScroll();
        idle(0);
    }

    private void prefs(String key, Object value) {
        // commit writes synchronously, so the value is in place before the next start() reads it;
        // mode 0 is MODE_PRIVATE.
        var edit = app.getSharedPreferences("prefs", 0).edit();
        // Only Boolean and Integer values work here; any other type fails the Integer cast.
        if (value instanceof Boolean b) edit.putBoolean(key, b); else edit.putInt(key, (Integer) value);
        edit.commit();
    }

    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** Buttons list_A..list_E are the views after the toolbar. */
    private static void click(MainActivity main, int button) {
        ((ViewGroup) main.toolbar.getParent()).getChildAt(1 + button).performClick();
    }

    /** Taps the drawer row of a menu item, as a person does. */
    private static void choose(MainActivity main, int itemId) {
        ArrayList<View> rows = new ArrayList<>();
        main.navigationView.findViewsWithText(rows, main.navigationView.getMenu().findItem(itemId).getTitle(),
                View.FIND_VIEWS_WITH_TEXT);
        // The match is the row's inner text view; climbing to the NavigationMenuItemView reaches
        // the view that handles the click.
        View row = rows.get(0);
        while (!(row instanceof NavigationMenuItemView)) row = (View) row.getParent();
        row.performClick();
    }

    private static boolean drawerOpen(MainActivity main) {
        return main.drawerLayout.isDrawerOpen(Gravity.START);
    }

    private static boolean logged(String message) {
        return ShadowLog.getLogsForTag("MainActivity").stream().anyMatch(l -> l.msg.equals(message));
    }

    private static int checked(MainActivity main) {
        return main.navigationView.getCheckedItem().getItemId();
    }

    @Test
    public void buttonWithoutAdOpensPlaylistAtOnce() {
        // With no test ads switched on, no interstitial is ready, so the click starts Playlist1
        // directly.
        click(start(), 0);
        assertStarted(Playlist1.class);
    }

    /** Each button shows the ready ad; its close opens that playlist, and the ad reloads 3 min later. */
    private void clickEachButtonThroughAd(MainActivity main, BooleanSupplier adReady) {
        Class<?>[] playlists = {Playlist1.class, Playlist2.class, Playlist3.class, Playlist4.class};
        for (int i = 0; i < 4; i++) {
            assertTrue(adReady.getAsBoolean());
            click(main, i);
            // Nothing has started after idle(0), because the ad is still showing.
            idle(0);
            assertNull(next());
            // 1001 ms lets the test ad close. Its dismissal starts the playlist and leaves no
            // ready ad.
            idle(1001);
            assertStarted(playlists[i]);
            assertFalse(adReady.getAsBoolean());
            // 178 s and then 2 s add up to 180 s after the close. The ad is still missing just
            // before that point and ready again right after it, for the next button.
            idle(178000);
            assertFalse(adReady.getAsBoolean());
            idle(2000);
        }
        assertTrue(adReady.getAsBoolean());
    }

    @Test
    public void admobInterstitialDismissalClearsItOpensPlaylistAndSchedulesRefresh() throws Exception {
        MobileAds.serveTestAds(true);
        MainActivity main = start();
        settleConsent(app);
        // AdMob's ad arrives on a thread the app starts, so the looper runs until the ad is set
        // rather than for a fixed time.
        idleUntil(() -> main.interstitialAd != null);
        clickEachButtonThroughAd(main, () -> main.interstitialAd != null);
    }

    @Test
    public void levelPlayInterstitialCloseOpensPlaylistAndSchedulesRefresh() throws Exception {
        LevelPlay.serveTestAds(true);
        MainActivity main = start();
        settleConsent(app);
        // LevelPlay's ad is ready once consent has settled, so no waiting loop is needed.
        clickEachButtonThroughAd(main, () -> main.levelPlayInterstitialAd.isAdReady());
    }

    @Test
    public void moreAppsOpensDeveloperStorePage() {
        // Index 4 is list_E, which starts a view intent for the developer page in the store.
        click(start(), 4);
        Intent next = next();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Pelneza", next.getDataString());
    }

    @Test
    public void navigationButtonTogglesDrawerAndArrowFollows() {
        MainActivity main = start();
        // The navigation icon is the toggle's ArrowDrawable, so its flipped flag and its progress
        // show what the drawer listener last set.
        ArrowDrawable arrow = (ArrowDrawable) main.toolbar.getNavigationIcon();
        ArrayList<View> found = new ArrayList<>();
        main.toolbar.findViewsWithText(found, main.toolbar.getNavigationContentDescription(),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        View navButton = found.get(0);
        assertFalse(drawerOpen(main));
        navButton.performClick();
        settleDrawer(main);
        assertTrue(drawerOpen(main));
        // Fully open gives progress 1 and a mirrored arrow; closed gives 0 and no mirror.
        assertEquals(1f, arrow.getProgress(), 0f);
        assertTrue(arrow.flipped);
        navButton.performClick();
        settleDrawer(main);
        assertFalse(drawerOpen(main));
        assertEquals(0f, arrow.getProgress(), 0f);
        assertFalse(arrow.flipped);
    }

    @Test
    public void openDrawerPrefOpensDrawerAndShareChoiceClosesItThenOpensChooser() {
        prefs("open_drawer", true);
        MainActivity main = start();
        assertTrue(drawerOpen(main));
        choose(main, R.id.nav_share);
        assertEquals(R.id.nav_share, main.selectedItemId);
        // The choice is recorded at once, but the chooser starts only after settleDrawer has
        // closed the drawer.
        assertNull(next());
        settleDrawer(main);
        assertFalse(drawerOpen(main));
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://" + STORE, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensMarketLinkAndWebLinkWhenNoStoreApp() {
        MainActivity main = start();
        choose(main, R.id.nav_rate);
        idle(250);
        Intent market = next();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.pelneza.mp3batakkaro", market.getDataString());
        // NO_HISTORY keeps the store page out of the back stack once the user leaves it.
        assertTrue((market.getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY) != 0);

        // Only a browser resolves now: the market link fails and the web link is opened.
        shadowOf(app).checkActivities(true);
        // With checkActivities on, starting an intent that no activity resolves throws, so the
        // market link fails. The browser below has an http-only filter and takes the web link.
        ComponentName browser = new ComponentName("org.browser", "org.browser.Main");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
        choose(main, R.id.nav_rate);
        idle(250);
        // The fallback is the http form of STORE.
        assertEquals(Uri.parse("http://" + STORE), next().getData());
    }

    @Test
    public void disclaimerAndTermsOpenTheirPagesAndPutCheckBack() {
        MainActivity main = start();
        choose(main, R.id.nav_disclaimer);
        // The tapped item shows as checked until its page starts; after that home is checked
        // again.
        assertEquals(R.id.nav_disclaimer, checked(main));
        idle(250);
        assertStarted(Disclaimer.class);
        assertEquals(R.id.nav_home, checked(main));
        choose(main, R.id.nav_term);
        idle(250);
        assertStarted(TermAndCon.class);
        assertEquals(R.id.nav_home, checked(main));
    }

    @Test
    public void privacyFallsBackToPrivacyPageWhenConsentNotRequired() throws Exception {
        MainActivity main = start();
        // Consent is settled first, so the privacy choice finds consent not required and opens the
        // Privacy page.
        settleConsent(app);
        choose(main, R.id.nav_privacy);
        idle(250);
        assertStarted(Privacy.class);
        assertEquals(R.id.nav_home, checked(main));
        settleConsent(app);
    }

    @Test
    public void defaultViewPrefIsCheckedAndReplayedAtStart() {
        // Value 1 selects the share item, as the checked item shows. start() replays that choice,
        // so the chooser appears after 250 ms.
        prefs("default_view", 1);
        MainActivity main = start();
        assertEquals(R.id.nav_share, checked(main));
        idle(250);
        assertEquals(Intent.ACTION_CHOOSER, next().getAction());
    }

    @Test
    public void savedSelectionWinsOverDefaultViewOnRecreate() {
        // Built by hand rather than with start(), because the test needs the controller to
        // recreate the screen.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        choose(controller.get(), R.id.nav_rate);
        idle(250);
        // Changed after the first start; if the recreated screen used it, the selected item would
        // differ from nav_rate.
        prefs("default_view", 5);
        MainActivity main = controller.recreate().get();
        // This clears what the first screen started, including the rate intent, so next() sees
        // only what the recreated screen starts.
        shadowOf(app).clearNextStartedActivities();
        assertEquals(R.id.nav_rate, main.selectedItemId);
        assertEquals(R.id.nav_rate, checked(main));
        // A recreated screen does not replay the choice.
        idle(250);
        assertNull(next());
    }

    @Test
    public void consentStartsAdsOnceAndAdMobLoadingSecondDropsLevelPlayAd() throws Exception {
        MobileAds.serveTestAds(true);
        LevelPlay.serveTestAds(true);
        // The consent answer is held back until LevelPlay has loaded, so AdMob loads second.
        Semaphore gate = new Semaphore(0);
        ((Executor) Component.get(app).executor).execute(gate::acquireUninterruptibly);
        MainActivity main = start();
        // LevelPlay init: its interstitial is created, listened to and loaded.
        assertTrue(main.levelPlayInterstitialAd.listener instanceof InterstitialListener);
        assertTrue(main.levelPlayInterstitialAd.isAdReady());
        // interstitialLoaded is already true from the LevelPlay load alone, before any AdMob ad
        // exists.
        assertTrue(main.interstitialLoaded);
        assertNull(main.interstitialAd);
        gate.release();
        settleConsent(app);
        idleUntil(() -> main.interstitialAd != null);
        assertTrue(main.adsInitialized);
        assertNull(main.levelPlayInterstitialAd);

        // A second consent answer starts no second StartupTask.
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        Object ad = main.interstitialAd;
        new ViewCallbackDispatcher(5, main).handleResult(null);
        // Each thread created by the repeated answer is joined for up to 5 s, so any new load
        // would have finished before the ad is compared.
        for (Thread t : Thread.getAllStackTraces().keySet()) if (!before.contains(t)) t.join(5000);
        idle(0);
        // The same instance shows that no second AdMob load replaced the ad.
        assertSame(ad, main.interstitialAd);
    }

    @Test
    public void levelPlayLoadingSecondDropsAdMobAd() throws Exception {
        MobileAds.serveTestAds(true);
        MainActivity main = start();
        settleConsent(app);
        idleUntil(() -> main.interstitialAd != null);
        // Switched on only after AdMob's ad is in, so LevelPlay loads second.
        LevelPlay.serveTestAds(true);
        main.levelPlayInterstitialAd.loadAd();
        idle(0);
        assertNull(main.interstitialAd);
        assertTrue(main.levelPlayInterstitialAd.isAdReady());
    }

    @Test
    public void reviewRequestFailsWithoutPlayStoreAndInfoLaunchesFlow() {
        MainActivity main = start();
        idle(0);
        // The review request made at start fails without the Play Store, and the failure is
        // logged.
        assertTrue(logged("In-App Request Failed"));
        // The library's fake answers with review info: the flow is launched with it.
        ReviewInfo[] launched = {null};
        // Replacing the field lets the test capture the info passed to launchReviewFlow.
        main.reviewManager = new FakeReviewManager(main) {
            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
                launched[0] = info;
                return super.launchReviewFlow(activity, info);
            }
        };
        Task<ReviewInfo> request = main.reviewManager.requestReviewFlow();
        request.addOnCompleteListener(new InterstitialListener(main, 2));
        idle(0);
        // The ReviewInfo from the request must reach launchReviewFlow unchanged.
        assertSame(request.getResult(), launched[0]);
        assertTrue(logged("Review Completed"));
    }

    @Test
    public void bluetoothConnectRequestedUnlessGrantedAndResultHandled() {
        MainActivity main = start();
        PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // The request made at start uses code 100 and asks for BT.
        assertEquals(100, request.requestCode);
        assertEquals(BT, request.requestedPermissions[0]);
        // A denial for code 100 is left alone; a result for any other code asks again.
        int[] denied = {PackageManager.PERMISSION_DENIED};
        main.onRequestPermissionsResult(100, new String[] {BT}, denied);
        assertSame(request, shadowOf(main).getLastRequestedPermission());
        main.onRequestPermissionsResult(1, new String[] {BT}, denied);
        // A new request object, again with code 100, shows that the result for the other code
        // asked once more.
        assertNotSame(request, shadowOf(main).getLastRequestedPermission());
        assertEquals(100, shadowOf(main).getLastRequestedPermission().requestCode);

        shadowOf(app).grantPermissions(BT);
        // Once the permission is granted, a newly started screen makes no request at all.
        assertNull(shadowOf(start()).getLastRequestedPermission());
    }
}
