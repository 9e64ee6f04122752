// Stand-in for LevelPlay (Unity/IronSource mediation), not available here.
package com.unity3d.mediation.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.unity3d.mediation.LevelPlay;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;

public class LevelPlayBannerAdView extends FrameLayout {
    public final String adUnitId;
    public LevelPlayBannerAdViewListener listener;
    public volatile boolean destroyed;

    public LevelPlayBannerAdView(Context context, String adUnitId) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setBannerListener(LevelPlayBannerAdViewListener listener) {
        this.listener = listener;
    }

    /**
     * Only onAdLoaded or onAdLoadFailed ever fires, chosen by LevelPlay.serve at call time;
     * nothing is drawn.
     */
    public void loadAd() {
        boolean fill = LevelPlay.serve;
        new Handler(Looper.getMainLooper()).post(() -> {
            LevelPlayBannerAdViewListener l = listener;
            if (destroyed || l == null) return;
            if (fill) l.onAdLoaded(new LevelPlayAdInfo(adUnitId));
            else l.onAdLoadFailed(new LevelPlayAdError(adUnitId, 3, "No fill."));
        });
    }

    // Removes the view from its parent; later loads are ignored.
    public void destroy() {
        destroyed = true;
        if (getParent() instanceof ViewGroup p) p.removeView(this);
    }
}
