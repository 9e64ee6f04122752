// Stand-in for Google Mobile Ads (AdMob), not available here.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.concurrent.atomic.AtomicInteger;

public class MobileAds {
    // Test hook: when false (default) every load answers "no fill".
    public static volatile boolean serve;

    // Test record: how many times the SDK was started.
    public static final AtomicInteger initializations = new AtomicInteger();

    public static void serveTestAds(boolean serveAds) {
        serve = serveAds;
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        initializations.incrementAndGet();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onInitializationComplete(new InitializationStatus());
        });
    }
}
