/*
 * Drives the playlist screens through Robolectric and checks what a user would see or trigger.
 * Each test builds a PlaylistN activity and reads rows from its song RecyclerView. Playback is
 * faked by ShadowMediaPlayer entries keyed on the same data source the player opens, so results
 * can be registered before any row is tapped. Menu actions are checked through the intents the
 * shadow application records. The banner test also checks that ads appear only after consent
 * settles and a failed LevelPlay init is retried. Timing relies on the inherited idle, idleUntil
 * and settleConsent helpers.
 */
package com.pelneza.mp3batakkaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.unity3d.mediation.LevelPlay;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.core.CallbackDispatcher;

public class PlaylistScreensTest extends AppTestBase {
    private static final String STORE = "play.google.com/store/apps/details?id=com.pelneza.mp3batakkaro";

    // The data source the JcPlayerView stand-in hands MediaPlayer for this asset.
    private static DataSource asset(String file) throws IOException {
        // Each openFd gives a new FileDescriptor object; key the source on its place in the apk.
        DataSource.setFileDescriptorTransform((fd, offset) -> "apk@" + offset);
        try (AssetFileDescriptor fd = RuntimeEnvironment.getApplication().getAssets().openFd(file)) {
            // The transform set above is static, so it also applies to the descriptor the player
            // opens for the same asset. Both opens then give the same "apk@offset" key, and the
            // registered info or exception reaches the player. The try block closes only this
            // lookup descriptor.
            return DataSource.toDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
        }
    }

    /**
     * A holder exists only for rows that are laid out. For an off-screen row this returns null,
     * the assertion fails with "row N", and so callers scroll first.
     */
    private static View row(Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.listSong);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /**
     * Looks only at direct children of the container and returns the first AdView, or null while
     * none has been posted yet; idleUntil polls on that null.
     */
    private static AdView adView(ViewGroup container) {
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof AdView ad) return ad;
        }
        return null;
    }

    /**
     * The played and remaining views split the row by layout weight, so this weight is the
     * fraction of the song already played.
     */
    private static float played(View row) {
        return ((LinearLayout.LayoutParams) row.findViewById(R.id.played).getLayoutParams()).weight;
    }

    @Test
    public void playlist3ShowsTitleUpArrowAndItsSongsInOrder() {
        // setup() runs create, start, resume and visible, so the list is laid out before it is
        // read.
        Playlist3 screen = Robolectric.buildActivity(Playlist3.class).setup().get();
        ActionBar bar = screen.getSupportActionBar();
        assertEquals("♫ Lagu Karo 3 ♫", bar.getTitle().toString());
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        RecyclerView list = screen.findViewById(R.id.listSong);
        assertEquals(7, list.getAdapter().getItemCount());
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            list.scrollToPosition(i); // the last rows are below the fold
            // Gives the looper time to lay out the row just scrolled to, so row(...) can find its
            // holder.
            idle(20);
            titles.add(((TextView) row(screen, i).findViewById(R.id.title)).getText().toString());
        }
        assertEquals(List.of("BAGE KEPE KAM", "JAGA KESEHATENDU", "MELIAS METAMI", "PEMEGANG TAHTA",
                "PENGELEGIKU", "PERBULANGEN LUAR BIASA", "TERSERAH NDU"), titles);
    }

    @Test
    public void tappedRowOnPlaylist1PlaysAndShowsPositionOverDuration() throws IOException {
        // The first value is a 4000 ms duration. It is registered before the screen opens, so the
        // player prepared on the tap finds it.
        ShadowMediaPlayer.addMediaInfo(asset("MINDO KEL AKU.mp3"), new ShadowMediaPlayer.MediaInfo(4000, 0));
        Playlist1 screen = Robolectric.buildActivity(Playlist1.class).setup().get();
        row(screen, 2).performClick();
        idle(1020); // first tick a second in, then a frame to redraw the row
        // 1000 ms of 4000 ms: a quarter played, the rest remaining.
        View playing = row(screen, 2);
        assertEquals(0.25f, played(playing), 0.01f);
        assertEquals(0.75f, ((LinearLayout.LayoutParams) playing.findViewById(R.id.remaining).getLayoutParams()).weight, 0.01f);
        // One more tick: 2000 of 4000 ms gives 0.5.
        idle(1000);
        assertEquals(0.5f, played(row(screen, 2)), 0.01f);
        assertEquals(0f, played(row(screen, 0)), 0f); // other rows stay unplayed
    }

    @Test
    public void unplayableSongOnPlaylist2ShowsToastWithMessage() throws IOException {
        // addException makes setDataSource throw for this asset. The player's catch reports it
        // through onError, and the screen shows the exception message as a toast.
        ShadowMediaPlayer.addException(asset("ANAK TURANG NANDE.mp3"), new IOException("Broken song"));
        Playlist2 screen = Robolectric.buildActivity(Playlist2.class).setup().get();
        row(screen, 1).performClick();
        idle(20);
        assertEquals("Broken song", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playlist4MenuOpensPrivacyShareAndRateThenUpCloses() throws InterruptedException {
        Playlist4 screen = Robolectric.buildActivity(Playlist4.class).setup().get();
        // The privacy item's target depends on the consent outcome, so consent must settle before
        // the menu is used.
        settleConsent(screen);
        var app = shadowOf(RuntimeEnvironment.getApplication());
        // Drops activities started during setup, so each getNextStartedActivity below returns the
        // intent from a menu click.
        app.clearNextStartedActivities();
        // Consent not required: the privacy item falls back to the Privacy page.
        shadowOf(screen).clickMenuItem(R.id.menu_privacy);
        idle(20);
        assertEquals(Privacy.class.getName(), app.getNextStartedActivity().getComponent().getClassName());

        shadowOf(screen).clickMenuItem(R.id.menu_share);
        Intent chooser = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://" + STORE, send.getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(screen).clickMenuItem(R.id.menu_rate);
        // Activity checking is off at this point, so the market intent is recorded even though
        // nothing resolves it.
        assertEquals(Uri.parse("market://details?id=com.pelneza.mp3batakkaro"), app.getNextStartedActivity().getData());
        // No store app: only a browser resolves, so the http link opens.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + STORE));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(web, browser);
        // With checking on, starting the unresolved market intent now fails, and the screen falls
        // back to the web link. The browser registered above resolves only that link.
        app.checkActivities(true);
        shadowOf(screen).clickMenuItem(R.id.menu_rate);
        assertEquals(web.getData(), app.getNextStartedActivity().getData());

        // The up arrow arrives as android.R.id.home, and the screen finishes on it.
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void playlist2BannersAfterConsentAndLevelPlayRetryThenDestroy() throws InterruptedException {
        // The first LevelPlay init fails; the screen must ask again to get its banner.
        LevelPlay.failInitForTest(true);
        // Only create() runs while init is set to fail. The flag is cleared before start, so the
        // screen's later retry can succeed.
        ActivityController<Playlist2> controller = Robolectric.buildActivity(Playlist2.class).create();
        LevelPlay.failInitForTest(false);
        Playlist2 screen = controller.start().resume().visible().get();
        settleConsent(screen);
        ViewGroup container = screen.findViewById(R.id.banner_container);
        // The app's own thread (PlaylistNBannerRunnable) posts the AdMob banner.
        idleUntil(() -> adView(container) != null);
        AdView adView = adView(container);
        assertEquals(screen.getString(R.string.admob_banner), adView.adUnitId);
        // Adaptive: as wide as the window, in dp.
        assertEquals(screen.getResources().getConfiguration().screenWidthDp, adView.adSize.width);
        // LevelPlay banner of the second (successful) init, heard by a CallbackDispatcher.
        assertNotNull(screen.bannerAdView);
        assertTrue(screen.bannerAdView.listener instanceof CallbackDispatcher);
        assertEquals(screen.getString(R.string.levelPlay_banner), screen.bannerAdView.adUnitId);
        // Taking the screen through destroy must also destroy its LevelPlay banner.
        controller.pause().stop().destroy();
        assertTrue(screen.bannerAdView.destroyed);
    }
}
