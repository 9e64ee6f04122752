package callbacks;

import android.app.Activity;
import android.view.ViewGroup;

import com.pelneza.mp3batakkaro.Playlist1;
import com.pelneza.mp3batakkaro.Playlist2;
import com.pelneza.mp3batakkaro.Playlist3;
import com.pelneza.mp3batakkaro.Playlist4;
import com.pelneza.mp3batakkaro.R;
import com.unity3d.mediation.LevelPlayConfiguration;
import com.unity3d.mediation.LevelPlayInitError;
import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.banner.LevelPlayBannerAdView;

import app.core.CallbackDispatcher;

/**
 * LevelPlay init listener of the playlist screens: kind 14 to 16 is Playlist1 to Playlist3, and
 * anything else Playlist4. Success puts the screen's LevelPlay banner in its banner container.
 */
public final class InitListener implements LevelPlayInitListener {
    public final int kind;
    public final Activity activity;

    public InitListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onInitSuccess(LevelPlayConfiguration configuration) {
        LevelPlayBannerAdView banner = new LevelPlayBannerAdView(activity, activity.getString(R.string.levelPlay_banner));
        // The screen keeps the banner so that its onDestroy can destroy it.
        switch (kind) {
            case 14 -> ((Playlist1) activity).bannerAdView = banner;
            case 15 -> ((Playlist2) activity).bannerAdView = banner;
            case 16 -> ((Playlist3) activity).bannerAdView = banner;
            default -> ((Playlist4) activity).bannerAdView = banner;
        }
        banner.setBannerListener(new CallbackDispatcher(kind));
        ((ViewGroup) activity.findViewById(R.id.banner_container)).addView(banner);
        banner.loadAd();
    }

    @Override
    public void onInitFailed(LevelPlayInitError error) {
        // A failed init is asked again, as LevelPlayAdCallbacks does for MainActivity.
        switch (kind) {
            case 14 -> ((Playlist1) activity).initLevelPlay();
            case 15 -> ((Playlist2) activity).initAds();
            case 16 -> ((Playlist3) activity).initAds();
            default -> ((Playlist4) activity).initAds();
        }
    }
}
