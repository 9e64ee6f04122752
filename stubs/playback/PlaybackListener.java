// Stand-in for the JcPlayer library, which is not available here.
package playback;

import playerstatus.PlayStatus;

public interface PlaybackListener {
    void onPrepared(PlayStatus status);

    void onPaused(PlayStatus status);

    void onContinue(PlayStatus status);

    void onPlaying(PlayStatus status);

    void onStopped(PlayStatus status);

    void onCompleted();
}
