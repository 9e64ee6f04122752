// Stand-in for the JcPlayer library, which is not available here.
package playerevents;

import playerstatus.PlayStatus;

public interface PlayerEventListener {
    void onTimeChanged(PlayStatus status);

    void onError(Exception e);
}
