// Stand-in for the JcPlayer library, which is not available here.
package playerstatus;

import songs.PlaylistItem;

/** Snapshot of the player; times in ms. */
public final class PlayStatus {
    public final PlaylistItem playlistItem;
    public final long duration;
    public final long position;

    public PlayStatus(PlaylistItem playlistItem, long duration, long position) {
        this.playlistItem = playlistItem;
        this.duration = duration;
        this.position = position;
    }
}
