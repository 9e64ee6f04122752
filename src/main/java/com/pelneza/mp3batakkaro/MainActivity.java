/*
 * Runs the drawer-based main screen: onCreate fills the view fields, starts LevelPlay and an
 * in-app review request, asks for Bluetooth connect on API 31 and above, requests consent info,
 * sets up the drawer toggle and then checks the drawer item taken from saved state or the
 * default_view preference. A drawer choice, and the default item on a fresh start, is followed 250
 * ms later by an InterstitialLoader posted on handler. The static onMenuItemClicked acts on the
 * share, rate, disclaimer, privacy and terms items, and the list_ buttons show a ready
 * interstitial or else open a playlist screen.
 */
package com.pelneza.mp3batakkaro;

import app.core.CallbackDispatcher;
import app.core.ViewCallbackDispatcher;

import androidx.appcompat.app.ActionBarDrawerToggle;

import androidx.appcompat.app.AppCompatActivity;

import androidx.core.app.ActivityCompat;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.navigation.NavigationView;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.mediation.LevelPlay;
import com.unity3d.mediation.LevelPlayInitRequest;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAd;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener;

import com.google.android.play.core.review.ReviewManager;

import com.google.android.play.core.review.ReviewManagerFactory;

import activities.ConsentManager;
import activities.DrawerToggleHelper;
import activities.InterstitialCallback;
import activities.InterstitialListener;
import activities.InterstitialLoader;
import activities.LevelPlayAdCallbacks;
import activities.ResultHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Main activity for the MP3 Batak Karo application.
 * Manages UI lifecycle, user consent, permissions and ads integration.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    private static final String TAG = "MainActivity";
    /**
     * Bundle key under which onSaveInstanceState stores selectedItemId and setupDefaultView reads
     * it back after re-creation.
     */
    private static final String KEY_SELECTED_ITEM = "SELECTED_ITEM_ID";

    // UI Components
    public DrawerLayout drawerLayout;
    public Toolbar toolbar;
    public NavigationView navigationView;

    // State
    public int currentItemId;
    /**
     * Id of the drawer item last chosen, or the default or restored one; currentItemId, just
     * above, holds the item checked when the screen was set up.
     */
    public int selectedItemId;

    // Helpers & Services
    public ReviewManager reviewManager;
    /**
     * Obtained with the application context through getInstance; the consent request in onCreate
     * and the privacy drawer item both use it.
     */
    public ConsentManager consentHelper;

    /**
     * Main-thread handler for the 250 ms delayed drawer action. Each new choice clears all its
     * pending posts first, so only the latest one runs; adHandler is kept apart from it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    // Permissions
    public final int REQUEST_PERMISSION_CODE = 100;
    public final AtomicBoolean adsStarted = new AtomicBoolean(false);

    public boolean interstitialLoaded = false;
    public boolean adsInitialized = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_layout);

        // Keep screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);

        // Order matters: initializeViews fills drawerLayout, toolbar and navigationView, which the
        // drawer setup and setupDefaultView use, so running either before it would throw
        // NullPointerException.
        initializeViews();
        initializeAdsAndServices();
        initializePermissions();
        initializeConsent();
        initializeNavigationDrawer();

        setupDefaultView(prefs, savedInstanceState);
    }

    private void initializeViews() {
        drawerLayout = findViewById(R.id.drawer_layout);
        toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        navigationView = findViewById(R.id.navview);
        navigationView.setNavigationItemSelectedListener(this);
    }

    private void initializeAdsAndServices() {
        initLevelPlay();
        initReviewManager();
    }

    private void initializePermissions() {
        // BLUETOOTH_CONNECT is a runtime permission only from API 31, so nothing is asked on older
        // versions.
        if (Build.VERSION.SDK_INT >= 31) {
            requestBluetoothPermission();
        }
    }

    private void initializeConsent() {
        // getInstance takes the application context, while requestConsentInfo takes the activity
        // itself with a ViewCallbackDispatcher built with 5 as its callback; Playlist1 makes the
        // same call with 6.
        consentHelper = ConsentManager.getInstance(getApplicationContext());
        consentHelper.requestConsentInfo(this, new ViewCallbackDispatcher(5, this));
    }

    private void initializeNavigationDrawer() {
        DrawerToggleHelper toggle = new DrawerToggleHelper(this, drawerLayout, toolbar);
        drawerLayout.addDrawerListener(toggle);

        // Sync the toggle indicator with the current drawer state
        DrawerLayout toggleDrawer = toggle.drawerLayout;
        // As a drawer listener the toggle follows later slides, so its first state is set here by
        // hand: 1.0 when the START drawer is already open and 0.0 when it is closed.
        // setupDefaultView runs later, so an open_drawer opening is not yet seen here.
        if (toggleDrawer.isDrawerOpen(GravityCompat.START)) {
            toggle.setDrawerOffset(1.0F);
        } else {
            toggle.setDrawerOffset(0.0F);
        }
        // The description matches what a tap will do: closeDrawerRes while the drawer is open,
        // openDrawerRes while it is closed; it goes with the toggle's drawable into the up
        // indicator below.
        int contentDescription = toggleDrawer.isDrawerOpen(GravityCompat.START) ? toggle.closeDrawerRes : toggle.openDrawerRes;
        boolean warned = toggle.indicatorEnabled;
        ActionBarDrawerToggle.Delegate delegate = toggle.drawerDelegate;
        // indicatorEnabled is set once the warning is logged, so it is logged at most once per
        // toggle.
        if (!warned && !delegate.isNavigationVisible()) {
            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            toggle.indicatorEnabled = true;
        }
        delegate.setActionBarUpIndicator(toggle.drawerDrawable, contentDescription);
    }

    private void setupDefaultView(SharedPreferences prefs, Bundle savedInstanceState) {
        // default_view is a position in the drawer menu, not an item id; with nothing stored,
        // position 0, the first item, is used.
        int defaultView = prefs.getInt("default_view", 0);
        selectedItemId = navigationView.getMenu().getItem(defaultView).getItemId();

        // On re-creation the saved id replaces the preference, so the last drawer choice survives
        // a rotation.
        if (savedInstanceState != null) {
            selectedItemId = savedInstanceState.getInt(KEY_SELECTED_ITEM);
        }

        // currentItemId keeps this id; onMenuItemClicked checks it again after opening Disclaimer
        // or Terms so the drawer does not stay on the tapped entry.
        currentItemId = selectedItemId;
        navigationView.getMenu().findItem(selectedItemId).setChecked(true);

        if (savedInstanceState == null) {
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new InterstitialLoader(this, 1), 250L);
            if (prefs.getBoolean("open_drawer", false)) {
                drawerLayout.openDrawer(GravityCompat.START);
            } else {
                drawerLayout.closeDrawers();
            }
        }
    }

    /**
     * Initializes LevelPlay SDK.
     */
    public final void initLevelPlay() {
        List<LevelPlay.AdFormat> adFormats = Arrays.asList(
                LevelPlay.AdFormat.INTERSTITIAL,
                LevelPlay.AdFormat.BANNER,
                LevelPlay.AdFormat.REWARDED
        );

        LevelPlayInitRequest initRequest = new LevelPlayInitRequest
                .Builder(getString(R.string.levelPlay_AppKey))
                .withLegacyAdFormats(adFormats)
                .build();

        // LevelPlayAdCallbacks built with 2 receives the init result; the same class built with 0
        // and 1 is the interstitial listener in list_B and list_D.
        LevelPlay.init(this, initRequest, new LevelPlayAdCallbacks(this, 2));
    }

    /**
     * Creates the in-app review manager and requests the review flow.
     */
    private void initReviewManager() {
        Context applicationContext = getApplicationContext();
        Context context = applicationContext == null ? this : applicationContext;
        reviewManager = ReviewManagerFactory.create(context);
        // requestReviewFlow returns a Task for the review info and nothing in this class launches
        // the flow; completion goes to InterstitialListener built with 2 and failure to
        // CallbackDispatcher built with 19.
        Task task = reviewManager.requestReviewFlow();
        task.addOnCompleteListener(new InterstitialListener(this, 2)).addOnFailureListener(new CallbackDispatcher(19));
    }

    /**
     * Requests the Bluetooth connect permission if it is not granted yet.
     */
    public final void requestBluetoothPermission() {
        // 0 is PackageManager.PERMISSION_GRANTED, so an already granted permission ends the method
        // with a log line and no request.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.BLUETOOTH_CONNECT") == 0) {
            Log.d(TAG, "Permission granted");
            return;
        }

        String[] permissions = {"android.permission.BLUETOOTH_CONNECT"};
        HashSet<Integer> skippedIndexes = new HashSet<>();
        // A null or empty name throws IllegalArgumentException before any request is made.
        if (TextUtils.isEmpty(permissions[0])) {
            throw new IllegalArgumentException("Permission request for permissions "
                    + Arrays.toString(permissions) + " must not contain null or empty values");
        }
        // Only POST_NOTIFICATIONS below API 33 is skipped. With BLUETOOTH_CONNECT as the single
        // entry this never matches, so skippedCount stays 0 and requestedPermissions is the very
        // array permissions.
        if (Build.VERSION.SDK_INT < 33 && TextUtils.equals(permissions[0], "android.permission.POST_NOTIFICATIONS")) {
            skippedIndexes.add(0);
        }
        int skippedCount = skippedIndexes.size();
        String[] requestedPermissions;
        if (skippedCount > 0) {
            requestedPermissions = new String[1 - skippedCount];
        } else {
            requestedPermissions = permissions;
        }
        if (skippedCount > 0) {
            if (skippedCount == 1) {
                return;
            }
            if (!skippedIndexes.contains(0)) {
                requestedPermissions[0] = permissions[0];
            }
        }
        int sdkInt = Build.VERSION.SDK_INT;
        int requestCode = REQUEST_PERMISSION_CODE;
        if (sdkInt >= 23) {
            // The request code, 100, is validated only when it is not -1;
            // onRequestPermissionsResult matches the result by that same code.
            if (requestCode != -1) {
                validateRequestPermissionsRequestCode(requestCode);
            }
            ActivityCompat.requestPermissions(this, permissions, requestCode);
        } else {
            ActivityCompat.requestPermissions(this, requestedPermissions, requestCode);
        }
    }

    // Interstitial intent flow
    public void list_A(View view) {
        Log.d(TAG, "Button-1 Clicked");
        // list_A to list_D take a View so a layout onClick attribute can name them; each pairs one
        // playlist screen with its own ad callback and LevelPlay listener.
        handleInterstitialClick(Playlist1.class, new InterstitialCallback(this, 0), new InterstitialListener(this, 0));
    }

    public void list_B(View view) {
        Log.d(TAG, "Button-2 Clicked");
        handleInterstitialClick(Playlist2.class, new InterstitialCallback(this, 1), new LevelPlayAdCallbacks(this, 0));
    }

    public void list_C(View view) {
        Log.d(TAG, "Button-3 Clicked");
        handleInterstitialClick(Playlist3.class, new InterstitialCallback(this, 2), new InterstitialListener(this, 1));
    }

    public void list_D(View view) {
        Log.d(TAG, "Button-4 Clicked");
        handleInterstitialClick(Playlist4.class, new InterstitialCallback(this, 3), new LevelPlayAdCallbacks(this, 1));
    }

    public void list_E(View view) {
        // Opens the store's developer page in whatever app handles ACTION_VIEW for the URL, with
        // the developer id read from a string resource.
        String playStoreUrl = "https://play.google.com/store/apps/developer?id=" + getString(2131689472);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(playStoreUrl));
        startActivity(intent);
    }

    /**
     * Prefers interstitialAd, then a LevelPlay interstitial only when isAdReady, and otherwise
     * opens targetClass at once. When an ad is shown the target is not started here; the callback
     * or listener given for that ad source receives its events, so what follows the ad rests with
     * it.
     */
    private void handleInterstitialClick(Class<?> targetClass, InterstitialCallback adCallback,
                                         LevelPlayInterstitialAdListener levelPlayListener) {
        if (interstitialAd != null) {
            interstitialAd.show(MainActivity.this);
            interstitialAd.setFullScreenContentCallback(adCallback);
        } else if (levelPlayInterstitialAd != null && levelPlayInterstitialAd.isAdReady()) {
            levelPlayInterstitialAd.showAd(MainActivity.this);
            levelPlayInterstitialAd.setListener(levelPlayListener);
        } else {
            startActivity(new Intent(this, targetClass));
        }
    }

    @Override
    public final void onBackPressed() {
        // Back ends the whole process with System.exit(0) instead of finishing the activity, so
        // later lifecycle callbacks such as onDestroy do not run.
        System.exit(0);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // IronSource is told of pause and resume, as Playlist1 does too.
        IronSource.onPause(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        IronSource.onResume(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A refresh still pending would load ads on this destroyed screen.
        adHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_SELECTED_ITEM, selectedItemId);
    }

    // References for shared ads
    public InterstitialAd interstitialAd;
    /**
     * Checked in handleInterstitialClick only after interstitialAd, so when both are set the
     * interstitialAd one is shown.
     */
    public LevelPlayInterstitialAd levelPlayInterstitialAd;

    /** Holds the pending ad refresh apart from handler, so that only onDestroy cancels it. */
    public final Handler adHandler = new Handler(Looper.getMainLooper());

    /**
     * Each call adds one more post, and earlier posts are not cleared, so two calls made a minute
     * apart run two loads a minute apart.
     */
    public static void scheduleAdRefresh(MainActivity activity) {
        // 180000 ms is 3 minutes. The post goes through adHandler, so
        // handler.removeCallbacksAndMessages in setupDefaultView does not cancel it.
        activity.adHandler.postDelayed(new InterstitialLoader(activity, 2), 180000L);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                                 String[] permissions,
                                                 int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only code 100 is handled here, and a grant is only logged; a denial does nothing.
        if (requestCode == REQUEST_PERMISSION_CODE) {
            if (grantResults.length > 0 &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.d(TAG, "Permission granted");
            }
        } else if (Build.VERSION.SDK_INT >= 31) {
            // Any other code on API 31 and above asks again for Bluetooth connect; that request
            // uses 100, so its own result does not come back to this branch.
            requestBluetoothPermission();
        }
    }

    /**
     * Records the drawer choice, closes the drawer and acts on the choice 250 ms later, as
     * setupDefaultView does for the default item.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        selectedItemId = item.getItemId();
        drawerLayout.closeDrawer(GravityCompat.START);
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new InterstitialLoader(this, 0), 250L);
        // Returning true lets the NavigationView show the tapped item as selected.
        return true;
    }

    /**
     * Acts on a drawer item id; ids other than the five tested fall through with no action. For
     * Disclaimer and Terms, which open their own screens, currentItemId is checked again so the
     * drawer shows the item checked at setup and not the tapped one.
     */
    public static void onMenuItemClicked(MainActivity activity, int itemId) {
        activity.findViewById(2131230913);

        if (itemId == R.id.nav_share) {

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "https://play.google.com/store/apps/details?id=" + activity.getPackageName()
            );
            activity.startActivity(Intent.createChooser(shareIntent, "Share App Via"));

        } else if (itemId == R.id.nav_rate) {

            // market: opens the store app; NO_HISTORY keeps it out of the back stack, and
            // NEW_DOCUMENT with MULTIPLE_TASK give it a task of its own.
            Uri marketUri = Uri.parse("market://details?id=" + activity.getApplication().getPackageName());
            Intent rateIntent = new Intent(Intent.ACTION_VIEW, marketUri);
            rateIntent.addFlags(
                    Intent.FLAG_ACTIVITY_NO_HISTORY |
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK
            );

            try {
                activity.startActivity(rateIntent);
            } catch (ActivityNotFoundException e) {
                // With no app for market: links, startActivity throws ActivityNotFoundException
                // and the same page opens over http instead.
                Uri webUri = Uri.parse(
                        "http://play.google.com/store/apps/details?id=" +
                                activity.getApplication().getPackageName()
                );
                activity.startActivity(new Intent(Intent.ACTION_VIEW, webUri));
            }

        } else if (itemId == R.id.nav_disclaimer) {

            activity.startActivity(new Intent(activity, Disclaimer.class));
            activity.navigationView.getMenu()
                    .findItem(activity.currentItemId)
                    .setChecked(true);

        } else if (itemId == R.id.nav_privacy) {

            // The privacy options check gets the activity and a ResultHandler built with 1;
            // Playlist1's privacy item uses 2.
            activity.consentHelper.checkPrivacyOptions(activity,
                    new ResultHandler(1, activity));

        } else if (itemId == R.id.nav_term) {

            activity.startActivity(new Intent(activity, TermAndCon.class));
            activity.navigationView.getMenu()
                    .findItem(activity.currentItemId)
                    .setChecked(true);
        }

        new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) Math.ceil(
                        4 *
                                activity.getApplicationContext()
                                        .getResources()
                                        .getDisplayMetrics().density
                )
        );
    }
}
