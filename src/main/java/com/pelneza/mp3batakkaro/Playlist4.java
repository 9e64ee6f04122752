/*
 * Presents seven fixed mp3 entries as a RecyclerView list and plays them through a JcPlayerView.
 * In onCreate the screen is set up in order: action bar, view lookups, ad init, consent request,
 * then the playlist. The player gets the list first and the adapter wraps the player's stored
 * list, so the rows mirror the player's items. Among the playback callbacks only the time tick and
 * the error handler do work. The menu offers up navigation, privacy options, sharing and a store
 * rating link, while pause, resume and destroy hooks pass through to IronSource and release any
 * banner.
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

public class Playlist4 extends AppCompatActivity implements PlaybackListener, PlayerEventListener
{

    public RecyclerView recyclerView;
    public PlaylistAdapter playlistAdapter;
    public JcPlayerView jcPlayerView;
    /**
     * Left null by this class; onDestroy destroys it only when some other code has assigned it.
     */
    public LevelPlayBannerAdView bannerAdView;
    /**
     * The shared ConsentManager instance, fetched with the application context.
     */
    public ConsentManager consentManager;
    public final AtomicBoolean initialized = new AtomicBoolean(false);


    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427364);
        final ActionBar actionBar = getSupportActionBar();
        // A theme without an action bar makes this throw NullPointerException before the bar is
        // used.
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().show();
        // One string resource appears at both ends, with a different one between them and single
        // spaces as separators.
        this.getSupportActionBar().setTitle(this.getString(2131689691) + " " + this.getString(2131689596) + " " + this.getString(2131689691));
        this.getWindow().addFlags(128);
        this.recyclerView = (RecyclerView)this.findViewById(2131231065);
        this.jcPlayerView = (JcPlayerView)this.findViewById(2131230967);
        // Ad init comes before the consent request; each receives this activity through a callback
        // object.
        this.initAds();
        (this.consentManager = ConsentManager.getInstance(this.getApplicationContext())).requestConsentInfo(this, new ViewCallbackDispatcher(9, this));
        // Entries appear in the order added, each with a file name equal to its title plus ".mp3".
        final ArrayList<PlaylistItem> playlist = new ArrayList<PlaylistItem>();
        playlist.add(PlaylistItem.create("KEPUTUSEN", "KEPUTUSEN.mp3"));
        playlist.add(PlaylistItem.create("LEBIH SUINA", "LEBIH SUINA.mp3"));
        playlist.add(PlaylistItem.create("PERBAN ATE NGENA", "PERBAN ATE NGENA.mp3"));
        playlist.add(PlaylistItem.create("PESTA DANAU TOBA", "PESTA DANAU TOBA.mp3"));
        playlist.add(PlaylistItem.create("SIRANG BAGE BAGE SAJA", "SIRANG BAGE BAGE SAJA.mp3"));
        playlist.add(PlaylistItem.create("TEDEH BAS DAREH", "TEDEH BAS DAREH.mp3"));
        playlist.add(PlaylistItem.create("ULA RAWAI", "ULA RAWAI.mp3"));
        // The adapter on the next line reads the player's stored list, so this call has to come
        // first; it also makes this activity the player's callback target.
        this.jcPlayerView.initPlaylist(playlist, this);
        this.playlistAdapter = new PlaylistAdapter(this.jcPlayerView.getMyPlaylist());
        // PlaylistAdapter.clickHandler is static, so this replaces the class-wide handler left by
        // any previous onCreate.
        PlaylistAdapter.clickHandler = new ItemClickHandler(17, this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setAdapter(this.playlistAdapter);
        // Works only while the default SimpleItemAnimator is in place; disabling change animations
        // avoids a cross-fade on rebound rows.
        final SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator)this.recyclerView.getItemAnimator();
        simpleItemAnimator.setSupportsChangeAnimations(false);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Paired with IronSource.onResume in onResume, each running after the framework callback.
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
        // runOnUiThread executes the runnable directly on the UI thread or queues it from any
        // other thread, keeping view changes on the UI thread.
        Log.d("Playlist4", "Song duration = " + playStatus.duration + "\n song position = " + playStatus.position);
        this.runOnUiThread(new StatusRunnable(this, playStatus, 24));
    }

    @Override
    public final void onContinue(final PlayStatus playStatus) {
    }

    @Override
    public final void onError(Exception ex) {
        // A long toast with the exception message; no other recovery happens here.
        Toast.makeText(this, ex.getMessage(), Toast.LENGTH_LONG).show();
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
        // This menu resource is the same one the other playlist activities inflate; true makes it
        // visible.
        this.getMenuInflater().inflate(2131492865, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem menuItem) {
        // Unmatched ids fall through every branch and still get true, so each selection counts as
        // handled.
        if (menuItem.getItemId() == android.R.id.home) {
            super.onBackPressed();
        } else if (menuItem.getItemId() == 2131231057) {
            // Privacy options are shown via ConsentManager, and a ResultHandler tied to this
            // activity gets the result.
            ConsentManager.checkPrivacyOptions(this, new ResultHandler(5, this));
        } else if (menuItem.getItemId() == 2131231098) {
            // The text sent is the app's store listing address from its package name, always
            // offered through a chooser.
            final Intent shareIntent = new Intent();
            shareIntent.setAction("android.intent.action.SEND");
            shareIntent.setType("text/plain");
            shareIntent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=" + this.getPackageName());
            this.startActivity(Intent.createChooser(shareIntent, "Share App Via"));
        } else if (menuItem.getItemId() == 2131231128) {
            // The market scheme targets the store app; if it is missing, ActivityNotFoundException
            // sends control to the catch, which opens the web listing.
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
        // One read into a local keeps the check and destroy on the same reference.
        final LevelPlayBannerAdView bannerAdView = this.bannerAdView;
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
    }

    public final void initAds() {
        // Three formats in a fixed-size list, given to the request as legacy formats.
        final List<LevelPlay.AdFormat> adFormats = Arrays.asList(LevelPlay.AdFormat.INTERSTITIAL, LevelPlay.AdFormat.BANNER, LevelPlay.AdFormat.REWARDED);
        // The app key is a string resource; init results go to the InitListener, which holds this
        // activity.
        LevelPlay.init(this, new LevelPlayInitRequest.Builder(this.getString(2131689590)).withLegacyAdFormats(adFormats).build(), new InitListener(17, this));
    }
}
