/*
 * Builds a playlist screen of seven fixed mp3 entries, shown in a RecyclerView and played by a
 * JcPlayerView. During onCreate the action bar is set up, the views are found, ads are
 * initialized, consent is requested, and the playlist is loaded. The loading step matters: the
 * player receives the list first, and the adapter then reads the player's stored copy, so both
 * work from the same items. Of the player callbacks this activity implements, only onTimeChanged
 * and onError act. Menu items cover up navigation, privacy options, sharing and store rating, and
 * lifecycle methods notify IronSource and release a banner if one exists.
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

public class Playlist3 extends AppCompatActivity implements PlaybackListener, PlayerEventListener
{

    public RecyclerView recyclerView;
    public PlaylistAdapter playlistAdapter;
    public JcPlayerView jcPlayerView;
    /**
     * This class never assigns the banner; it stays null unless set elsewhere, and onDestroy
     * guards on that.
     */
    public LevelPlayBannerAdView bannerAdView;
    /**
     * Obtained from the ConsentManager singleton with the application context.
     */
    public ConsentManager consentManager;
    public final AtomicBoolean initialized = new AtomicBoolean(false);


    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427363);
        final ActionBar actionBar = getSupportActionBar();
        // Fails immediately with NullPointerException when no action bar exists, before any of the
        // calls below run.
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().show();
        // The outer two parts are the same string resource around a different middle one, joined
        // by single spaces.
        this.getSupportActionBar().setTitle(this.getString(2131689691) + " " + this.getString(2131689595) + " " + this.getString(2131689691));
        this.getWindow().addFlags(128);
        this.recyclerView = (RecyclerView)this.findViewById(2131231065);
        this.jcPlayerView = (JcPlayerView)this.findViewById(2131230967);
        // Ads are initialized before consent is requested; both get this activity through their
        // callback objects.
        this.initAds();
        (this.consentManager = ConsentManager.getInstance(this.getApplicationContext())).requestConsentInfo(this, new ViewCallbackDispatcher(8, this));
        // Order of adds is the order shown; each title is reused as the file name with ".mp3"
        // appended.
        final ArrayList<PlaylistItem> playlist = new ArrayList<PlaylistItem>();
        playlist.add(PlaylistItem.create("BAGE KEPE KAM", "BAGE KEPE KAM.mp3"));
        playlist.add(PlaylistItem.create("JAGA KESEHATENDU", "JAGA KESEHATENDU.mp3"));
        playlist.add(PlaylistItem.create("MELIAS METAMI", "MELIAS METAMI.mp3"));
        playlist.add(PlaylistItem.create("PEMEGANG TAHTA", "PEMEGANG TAHTA.mp3"));
        playlist.add(PlaylistItem.create("PENGELEGIKU", "PENGELEGIKU.mp3"));
        playlist.add(PlaylistItem.create("PERBULANGEN LUAR BIASA", "PERBULANGEN LUAR BIASA.mp3"));
        playlist.add(PlaylistItem.create("TERSERAH NDU", "TERSERAH NDU.mp3"));
        // Must come before getMyPlaylist below: the adapter is built over the player's stored
        // list, not this local one, and this activity becomes the player's listener.
        this.jcPlayerView.initPlaylist(playlist, this);
        this.playlistAdapter = new PlaylistAdapter(this.jcPlayerView.getMyPlaylist());
        // A static assignment on PlaylistAdapter, so it overrides whatever handler any earlier
        // onCreate set for the class.
        PlaylistAdapter.clickHandler = new ItemClickHandler(16, this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setAdapter(this.playlistAdapter);
        // The cast relies on the default item animator being a SimpleItemAnimator; with change
        // animations off, a rebound row is redrawn without a cross-fade.
        final SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator)this.recyclerView.getItemAnimator();
        simpleItemAnimator.setSupportsChangeAnimations(false);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Mirrors IronSource.onResume in onResume, each called after the framework method.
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
        // The update is handed to runOnUiThread, which executes it directly if this is the UI
        // thread and queues it otherwise, so views change only on the UI thread.
        Log.d("Playlist3", "Song duration = " + playStatus.duration + "\n song position = " + playStatus.position);
        this.runOnUiThread(new StatusRunnable(this, playStatus, 23));
    }

    @Override
    public final void onContinue(final PlayStatus playStatus) {
    }

    @Override
    public final void onError(Exception ex) {
        // Displays the exception message in a long toast; playback state is left as it is.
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
        // Shares one menu resource with the other playlist activities; true lets the menu appear.
        this.getMenuInflater().inflate(2131492865, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem menuItem) {
        // Every path ends by returning true, even for an id no branch checks, so the selection is
        // always reported as consumed.
        if (menuItem.getItemId() == android.R.id.home) {
            super.onBackPressed();
        } else if (menuItem.getItemId() == 2131231057) {
            // Privacy options open through ConsentManager, and a ResultHandler bound to this
            // activity receives the result.
            ConsentManager.checkPrivacyOptions(this, new ResultHandler(4, this));
        } else if (menuItem.getItemId() == 2131231098) {
            // The shared text is the store listing address built from the package name; a chooser
            // is always shown.
            final Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + this.getPackageName());
            this.startActivity(Intent.createChooser(shareIntent, "Share App Via"));
        } else if (menuItem.getItemId() == 2131231128) {
            // The store app is tried through the market scheme; when nothing handles it,
            // ActivityNotFoundException is caught and the web page for the same listing is opened
            // instead.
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
        // Copying to a local means the check and the destroy use one reference.
        final LevelPlayBannerAdView bannerAdView = this.bannerAdView;
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
    }

    public final void initAds() {
        // A fixed-size list of three formats, declared to the init request as legacy formats.
        final List<LevelPlay.AdFormat> adFormats = Arrays.asList(LevelPlay.AdFormat.INTERSTITIAL, LevelPlay.AdFormat.BANNER, LevelPlay.AdFormat.REWARDED);
        // The app key is read from a string resource, and the InitListener holding this activity
        // receives the init result.
        LevelPlay.init(this, new LevelPlayInitRequest.Builder(this.getString(2131689590)).withLegacyAdFormats(adFormats).build(), new InitListener(16, this));
    }
}
