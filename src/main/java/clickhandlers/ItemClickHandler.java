package clickhandlers;

import com.example.jean.jcplayer.view.JcPlayerView;
import com.pelneza.mp3batakkaro.Playlist1;
import com.pelneza.mp3batakkaro.Playlist2;
import com.pelneza.mp3batakkaro.Playlist3;
import com.pelneza.mp3batakkaro.Playlist4;

import songs.PlaylistItem;

/**
 * kind 14 to 16 casts target to Playlist1 to Playlist3, anything else to Playlist4.
 */
public final class ItemClickHandler {
    public final int kind;
    public final Object target;

    public ItemClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // Plays the tapped song in the target screen's player.
    public final void onItemClick(PlaylistItem item) {
        JcPlayerView player;
        switch (kind) {
            case 14 -> player = ((Playlist1) target).jcPlayerView;
            case 15 -> player = ((Playlist2) target).jcPlayerView;
            case 16 -> player = ((Playlist3) target).jcPlayerView;
            default -> player = ((Playlist4) target).jcPlayerView;
        }
        player.playAudio(item);
    }
}
