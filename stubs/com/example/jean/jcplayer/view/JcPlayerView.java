// Stand-in for the JcPlayer library, which is not available here.
package com.example.jean.jcplayer.view;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import playback.PlaybackListener;
import playerevents.PlayerEventListener;
import playerstatus.PlayStatus;
import songs.PlaylistItem;

/** Plays asset songs with MediaPlayer and shows the current title. */
public class JcPlayerView extends TextView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private List<PlaylistItem> playlist = new ArrayList<>();
    private PlaybackListener playback;
    private PlayerEventListener events;
    private MediaPlayer player;
    private PlaylistItem current;

    public JcPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <L extends PlaybackListener & PlayerEventListener> void initPlaylist(List<PlaylistItem> playlist, L listener) {
        this.playlist = playlist;
        playback = listener;
        events = listener;
    }

    public List<PlaylistItem> getMyPlaylist() {
        return playlist;
    }

    public void playAudio(PlaylistItem item) {
        release();
        current = item;
        setText(item.title);
        MediaPlayer mp = new MediaPlayer();
        player = mp;
        mp.setOnPreparedListener(p -> {
            if (p != player) return;
            p.start();
            playback.onPrepared(status(p));
            playback.onPlaying(status(p));
            tick();
        });
        mp.setOnCompletionListener(p -> {
            if (p != player) return;
            handler.removeCallbacks(tick);
            playback.onCompleted();
        });
        mp.setOnErrorListener((p, what, extra) -> {
            if (p == player) fail(new Exception("Cannot play " + item.title + " (error " + what + ", " + extra + ")"));
            return true;
        });
        // MediaPlayer dups the descriptor, so it can be closed here.
        try (AssetFileDescriptor fd = getContext().getAssets().openFd(item.file)) {
            mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            mp.prepareAsync();
        } catch (Exception e) {
            fail(e);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        release();
        super.onDetachedFromWindow();
    }

    private PlayStatus status(MediaPlayer mp) {
        return new PlayStatus(current, mp.getDuration(), mp.getCurrentPosition());
    }

    // Reports the position now, then every second while playing.
    private void tick() {
        if (player == null) return;
        events.onTimeChanged(status(player));
        if (player.isPlaying()) handler.postDelayed(tick, 1000);
    }

    private void fail(Exception e) {
        release();
        events.onError(e);
    }

    private void release() {
        handler.removeCallbacks(tick);
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
