// Stand-in for LevelPlay (Unity/IronSource mediation), not available here.
package com.unity3d.mediation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class LevelPlay {
    // Test hooks: serve = loads succeed (default: no fill); failInit = init reports onInitFailed.
    public static volatile boolean serve;
    public static volatile boolean failInit;

    public enum AdFormat { INTERSTITIAL, BANNER, REWARDED }

    public static void serveTestAds(boolean serveAds) {
        serve = serveAds;
    }

    public static void failInitForTest(boolean fail) {
        failInit = fail;
    }

    public static void init(Context context, LevelPlayInitRequest request, LevelPlayInitListener listener) {
        boolean fail = failInit;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (fail) listener.onInitFailed(new LevelPlayInitError(1, "Init failed (test)."));
            else listener.onInitSuccess(new LevelPlayConfiguration());
        });
    }
}
