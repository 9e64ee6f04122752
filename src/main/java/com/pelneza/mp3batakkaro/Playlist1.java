/*
 * A playlist screen: onCreate starts LevelPlay, requests consent info, builds eight PlaylistItem
 * entries, passes them with this activity as listener to the JcPlayerView, and shows the player's
 * playlist in a RecyclerView through a PlaylistAdapter. Of the player callbacks only onTimeChanged
 * and onError do work. The options menu offers up navigation, privacy options, sharing and rating,
 * and IronSource is told of pause and resume.
 */
package com.pelneza.mp3batakkaro;

import callbacks.InitListener;
import callbacks.StatusRunnable;

import app.core.ViewCallbackDispatcher;

import playerstatus.PlayStatus;

import playerevents.PlayerEventListener;

import playback.PlaybackListener;

import clickhandlers.ItemClickHandler;

import activities.ConsentManager;
import activities.PlaylistAdapter;
import activities.ResultHandler;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.example.jean.jcplayer.view.JcPlayerView;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.mediation.LevelPlay;
import com.unity3d.mediation.LevelPlayInitRequest;
import com.unity3d.mediation.banner.LevelPlayBannerAdView;

import androidx.appcompat.app.AppCompatActivity;

import songs.PlaylistItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public class Playlist1 extends AppCompatActivity implements PlaybackListener, PlayerEventListener {

    public JcPlayerView jcPlayerView;
    public PlaylistAdapter playlistAdapter;
    public RecyclerView recyclerView;
    public ConsentManager consentHelper;
    public LevelPlayBannerAdView bannerAdView;

    public final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Same formats and app key as MainActivity.initLevelPlay, but the init result goes to
     * InitListener built with 14.
     */
    public final void initLevelPlay() {
        List<LevelPlay.AdFormat> legacyAdFormats =  Arrays.asList(
                LevelPlay.AdFormat.INTERSTITIAL,
                LevelPlay.AdFormat.BANNER,
                LevelPlay.AdFormat.REWARDED
        );

        LevelPlayInitRequest initRequest = new LevelPlayInitRequest.Builder(getString(R.string.levelPlay_AppKey))
                .withLegacyAdFormats(legacyAdFormats)
                .build();

        LevelPlay.init(this, initRequest, new InitListener(14, this));

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playlist1);

        //Menampilkan tombol kembali
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        // These calls rely on the non-null check on the line above. If it returned null there,
        // onCreate would already have thrown.
        getSupportActionBar().show();
        //Mengganti judul bar menjadi nama sendiri
        getSupportActionBar().setTitle(getString(R.string.title_bar) + " " + getString(R.string.titleMusic) + " " + getString(R.string.title_bar));

        // Menonaktifkan fungsi standby
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        //play list
        recyclerView = findViewById(R.id.listSong);
        jcPlayerView = findViewById(R.id.jcplayer);

        initLevelPlay();

        consentHelper = ConsentManager.getInstance(getApplicationContext());
        // Same consent call as MainActivity, here with ViewCallbackDispatcher built with 6.
        consentHelper.requestConsentInfo(this, new ViewCallbackDispatcher(6, this));

        //Membuat daftar putar
        ArrayList<PlaylistItem> mySongItems = new ArrayList<>();
        // Each entry pairs a display title with a file name that here is the title plus .mp3.
        // After the last add, initPlaylist gets this list, and the adapter is built from the
        // player's getMyPlaylist rather than from mySongItems.
        mySongItems.add(PlaylistItem.create("KAM NGENCA", "KAM NGENCA.mp3"));
        mySongItems.add(PlaylistItem.create("LA BAGI SURA SURA", "LA BAGI SURA SURA.mp3"));
        mySongItems.add(PlaylistItem.create("MINDO KEL AKU", "MINDO KEL AKU.mp3"));
        mySongItems.add(PlaylistItem.create("SAYANG KEL AKU", "SAYANG KEL AKU.mp3"));
        mySongItems.add(PlaylistItem.create("SAYANG SIMANISNA", "SAYANG SIMANISNA.mp3"));
        mySongItems.add(PlaylistItem.create("TEMAN METUA", "TEMAN METUA.mp3"));
        mySongItems.add(PlaylistItem.create("UE NINDU MIN", "UE NINDU MIN.mp3"));
        mySongItems.add(PlaylistItem.create("ULANAI SIRANG", "ULANAI SIRANG.mp3"));

        //Mengatur file audio sebagai data sumber
        jcPlayerView.initPlaylist(mySongItems, this);

        //Membuat adapter dan menyediakan daftar yang terkait
        playlistAdapter = new PlaylistAdapter((jcPlayerView.getMyPlaylist()));

        //Memilih lagu dari daftar putar dan memutar file audio
        PlaylistAdapter.clickHandler = new ItemClickHandler(14, this);

        //Mengkonfigurasi daftar putar dengan layout berikut
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // PlaylistAdapter.clickHandler, set just above, is static. The Playlist activity that most
        // recently ran onCreate sets it for every adapter.
        recyclerView.setLayoutManager(layoutManager);

        //Menghubungkan adapter ke recyclerView
        recyclerView.setAdapter(playlistAdapter);

        //Menonaktifkan animasi perubahan item
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflates menu_app, whose privacy, share and rate items onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.menu_app, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check lets onDestroy run when no banner view was set.
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate. This class does not override
        // onBackPressed, so the AppCompatActivity behaviour finishes this screen, unlike
        // MainActivity, whose override exits the process.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        else if (item.getItemId() == R.id.menu_privacy) {
            // The privacy options check gets this activity and a ResultHandler built with 2.
            consentHelper.checkPrivacyOptions(this, new ResultHandler(2, this));
        }
        else if (item.getItemId() == R.id.menu_share) {
            // Shares the store link for this app's package as plain text through a chooser.
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            String sAux = "https://play.google.com/store/apps/details?id=" + getPackageName();
            sendIntent.putExtra(Intent.EXTRA_TEXT, sAux);
            startActivity(Intent.createChooser(sendIntent, "Share App Via"));
        }
        else if (item.getItemId() == R.id.menu_rate) {
            String current_app_package = getApplication().getPackageName();
            // market: opens the store app; NO_HISTORY keeps it off the back stack, and
            // NEW_DOCUMENT with MULTIPLE_TASK put it in its own task.
            Uri uri = Uri.parse(("market://details?id=" + current_app_package));
            Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW,uri);
            myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(myAppLinkToMarket);
            } catch (ActivityNotFoundException e) {
                // Reached when no app handles market: links; the same page then opens over http.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplication().getPackageName())));
            }
        }
        // true is returned for every item, matched or not, so the selection is treated as handled.
        return true;
    }

    @Override
    public final void onPrepared(PlayStatus info) {
        // Not using
    }

    @Override
    public final void onPaused(PlayStatus info) {
        // Not using
    }

    @Override
    public final void onTimeChanged(PlayStatus info) {
        // Logs duration and position, then hands info to a StatusRunnable built with 21;
        // runOnUiThread runs it at once on the main thread and posts it there otherwise.
        Log.d("Playlist1", "Song duration = " + info.duration + "\n song position = " + info.position);

        runOnUiThread(new StatusRunnable(this, info, 21));
    }

    @Override
    public final void onContinue(PlayStatus info) {
        // Not using
    }

    @Override
    public final void onError(Exception exception) {
        // Player errors are shown to the user as a long toast with the exception's message and are
        // not logged.
        Toast.makeText(this, exception.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onCompleted() {
        // Not using
    }

    @Override
    public final void onPlaying(PlayStatus info) {
        // Not using
    }

    @Override
    public final void onStopped(PlayStatus info) {
        // Not using
    }

    @Override
    public final void onPause() {
        super.onPause();
        // IronSource is told of the activity's pause and resume, as MainActivity does.
        IronSource.onPause(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        IronSource.onResume(this);
    }
}
