// Stand-in for Google Mobile Ads (AdMob), not available here.
package com.google.ads.mediation;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

// The app's banner listener; does nothing here.
public class e_2 extends AdListener {
    public final Activity activity;
    public final AdView adView;
    public final int kind;

    public e_2(Activity activity, AdView adView, int kind) {
        this.activity = activity;
        this.adView = adView;
        this.kind = kind;
    }
}
