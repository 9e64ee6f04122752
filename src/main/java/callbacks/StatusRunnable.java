/*
 * When run, hands one player status to the progress bar of one playlist screen. It picks that
 * screen's adapter by kind and calls its updateProgress, which stores the played share and rebinds
 * the matching row.
 */
package callbacks;

import activities.PlaylistAdapter;

import com.pelneza.mp3batakkaro.Playlist1;
import com.pelneza.mp3batakkaro.Playlist2;
import com.pelneza.mp3batakkaro.Playlist3;
import com.pelneza.mp3batakkaro.Playlist4;

import playerstatus.PlayStatus;

/**
 * Passes a player status to a screen's adapter. kind 21 to 23 casts activity to Playlist1 to
 * Playlist3, anything else to Playlist4.
 */
public final class StatusRunnable implements Runnable {
    public final Object activity;
    public final PlayStatus status;
    public final int kind;

    public StatusRunnable(Object activity, PlayStatus status, int kind) {
        this.activity = activity;
        this.status = status;
        this.kind = kind;
    }

    @Override
    public final void run() {
        PlaylistAdapter adapter;
        switch (kind) {
            case 21 -> adapter = ((Playlist1) activity).playlistAdapter;
            case 22 -> adapter = ((Playlist2) activity).playlistAdapter;
            case 23 -> adapter = ((Playlist3) activity).playlistAdapter;
            default -> adapter = ((Playlist4) activity).playlistAdapter;
        }
        // A status whose item is not in this adapter's list leaves the rows unchanged.
        adapter.updateProgress(status);
    }
}
