/*
 * Shows a fixed list of eight mp3 entries in a RecyclerView and plays them through a JcPlayerView,
 * with ad and consent setup around it. onCreate runs in order: action bar, view lookups, ad SDK
 * start, consent request, then playlist setup. The playlist is handed to the player, and the
 * adapter is built from the player's own stored list, so the rows and the player share one set of
 * items. The activity passes itself to the player as listener, but only time and error callbacks
 * have bodies. The menu handles back, privacy options, share and rate, and the lifecycle hooks
 * forward pause and resume to IronSource and destroy any banner.
 */
package com.pelneza.mp3batakkaro;

import callbacks.InitListener;
import callbacks.StatusRunnable;

import app.core.ViewCallbackDispatcher;

import playerevents.PlayerEventListener;

import playerstatus.PlayStatus;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import playback.PlaybackListener;

import androidx.appcompat.app.ActionBar;

import com.example.jean.jcplayer.view.JcPlayerView;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.mediation.LevelPlay;
import com.unity3d.mediation.LevelPlayInitRequest;
import com.unity3d.mediation.banner.LevelPlayBannerAdView;

import androidx.appcompat.app.AppCompatActivity;

import activities.ConsentManager;
import activities.PlaylistAdapter;
import activities.ResultHandler;

import songs.PlaylistItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import clickhandlers.ItemClickHandler;

public class Playlist2 extends AppCompatActivity implements PlaybackListener, PlayerEventListener
{

    public RecyclerView recyclerView;
    public PlaylistAdapter playlistAdapter;
    public JcPlayerView jcPlayerView;
    /**
     * Nothing in this class assigns the banner, so it stays null unless other code sets it;
     * onDestroy only destroys it when it is non-null.
     */
    public LevelPlayBannerAdView bannerAdView;
    /**
     * Taken from ConsentManager.getInstance with the application context rather than the activity
     * itself.
     */
    public ConsentManager consentManager;
    public final AtomicBoolean initialized = new AtomicBoolean(false);


    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427362);
        final ActionBar actionBar = getSupportActionBar();
        // Throws NullPointerException right here if the theme gives the activity no action bar,
        // instead of failing inside the calls below.
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().show();
        // The same string resource is put before and after the middle one, each joined by a single
        // space, so the title reads A B A.
        this.getSupportActionBar().setTitle(this.getString(2131689691) + " " + this.getString(2131689594) + " " + this.getString(2131689691));
        this.getWindow().addFlags(128);
        this.recyclerView = (RecyclerView)this.findViewById(2131231065);
        this.jcPlayerView = (JcPlayerView)this.findViewById(2131230967);
        // Ad initialization is started before the consent request on the next line; both hand this
        // activity to their callback objects.
        this.initAds();
        (this.consentManager = ConsentManager.getInstance(this.getApplicationContext())).requestConsentInfo(this, new ViewCallbackDispatcher(7, this));
        // The entries are added in display order, and each pairs a title with a file name made of
        // the same text plus ".mp3".
        final ArrayList<PlaylistItem> playlist = new ArrayList<PlaylistItem>();
        playlist.add(PlaylistItem.create("ANAK TURANG BAPA", "ANAK TURANG BAPA.mp3"));
        playlist.add(PlaylistItem.create("ANAK TURANG NANDE", "ANAK TURANG NANDE.mp3"));
        playlist.add(PlaylistItem.create("ATE NGENA LA NOMOR SADA", "ATE NGENA LA NOMOR SADA.mp3"));
        playlist.add(PlaylistItem.create("DIDONG DOAH KUSAYANG", "DIDONG DOAH KUSAYANG.mp3"));
        playlist.add(PlaylistItem.create("GELAH MAN BANDU", "GELAH MAN BANDU.mp3"));
        playlist.add(PlaylistItem.create("KELENG LA ERSIBAR", "KELENG LA ERSIBAR.mp3"));
        playlist.add(PlaylistItem.create("KERTANG KARI AKU", "KERTANG KARI AKU.mp3"));
        playlist.add(PlaylistItem.create("ULA KAM SAKIT", "ULA KAM SAKIT.mp3"));
        // initPlaylist must run before getMyPlaylist on the next line, because the adapter takes
        // the player's stored list rather than this local one; passing this registers the activity
        // for the playback callbacks below.
        this.jcPlayerView.initPlaylist(playlist, this);
        this.playlistAdapter = new PlaylistAdapter(this.jcPlayerView.getMyPlaylist());
        // clickHandler is a static field of PlaylistAdapter, so this assignment replaces, for the
        // whole class, any handler set by an earlier onCreate.
        PlaylistAdapter.clickHandler = new ItemClickHandler(15, this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setAdapter(this.playlistAdapter);
        // The cast only holds while the RecyclerView keeps its default animator, which is a
        // SimpleItemAnimator; turning change animations off stops rows from cross-fading when an
        // item is rebound.
        final SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator)this.recyclerView.getItemAnimator();
        simpleItemAnimator.setSupportsChangeAnimations(false);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Forwarded after the framework call, paired with IronSource.onResume in onResume.
        IronSource.onPause(this);
    }

    @Override
    public final void onPrepared(final PlayStatus playStatus) {
    }

    @Override
    public final void onPaused(final PlayStatus playStatus) {
    }

    @Override
    public final void onTimeChanged(final PlayStatus playStatus) {
        // runOnUiThread runs the StatusRunnable at once when already on the UI thread and posts it
        // otherwise, so the view update lands on the UI thread whichever thread the player calls
        // back on.
        Log.d("Playlist2", "Song duration = " + playStatus.duration + "\n song position = " + playStatus.position);
        this.runOnUiThread(new StatusRunnable(this, playStatus, 22));
    }

    @Override
    public final void onContinue(final PlayStatus playStatus) {
    }

    @Override
    public final void onError(final Exception ex) {
        // Shows only the exception's message in a toast; nothing here stops or restarts playback.
        Toast.makeText(this, ex.getMessage(), 1).show();
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onPlaying(final PlayStatus playStatus) {
    }

    @Override
    public final void onStopped(final PlayStatus playStatus) {
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        // The same menu resource is inflated by the other playlist screens; returning true makes
        // the menu show.
        this.getMenuInflater().inflate(2131492865, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem menuItem) {
        // Ids that match no branch fall through, and the method still returns true, so every
        // selection counts as handled.
        if (menuItem.getItemId() == 16908332) {
            // The first id leads back through the normal back handling, which closes this screen.
            super.onBackPressed();
        } else if (menuItem.getItemId() == 2131231057) {
            // The privacy options flow goes through ConsentManager, with a ResultHandler holding
            // this activity for its result.
            ConsentManager.checkPrivacyOptions(this, new ResultHandler(3, this));
        } else if (menuItem.getItemId() == 2131231098) {
            // A plain-text share whose text is the store page address for this app's package name,
            // always shown through a chooser.
            final Intent shareIntent = new Intent();
            shareIntent.setAction("android.intent.action.SEND");
            shareIntent.setType("text/plain");
            shareIntent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=" + this.getPackageName());
            this.startActivity(Intent.createChooser(shareIntent, "Share App Via"));
        } else if (menuItem.getItemId() == 2131231128) {
            // The market scheme is tried first; if no activity resolves it, startActivity throws
            // ActivityNotFoundException and the catch opens the same page by its web address.
            final Uri rate = Uri.parse("market://details?id=" + this.getApplication().getPackageName());
            final Intent rateIntent = new Intent("android.intent.action.VIEW", rate);
            rateIntent.addFlags(1208483840);
            try {
                this.startActivity(rateIntent);
            } catch (final ActivityNotFoundException e) {
                this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + this.getApplication().getPackageName())));
            }
        }
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        IronSource.onResume(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The field is read once into a local, so the null check and the destroy call act on the
        // same reference.
        final LevelPlayBannerAdView bannerAdView = this.bannerAdView;
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
    }

    public final void initAds() {
        // Arrays.asList gives a fixed-size list of the three formats, passed to the request as
        // legacy formats.
        final List<LevelPlay.AdFormat> adFormats = Arrays.asList(LevelPlay.AdFormat.INTERSTITIAL, LevelPlay.AdFormat.BANNER, LevelPlay.AdFormat.REWARDED);
        // The app key comes from a string resource; LevelPlay reports the outcome of init to the
        // InitListener, which holds this activity.
        LevelPlay.init(this, new LevelPlayInitRequest.Builder(this.getString(2131689590)).withLegacyAdFormats(adFormats).build(), new InitListener(15, this));
    }
}
