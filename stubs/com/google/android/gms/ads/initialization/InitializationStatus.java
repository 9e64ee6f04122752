// Stand-in for Google Mobile Ads (AdMob), not available here.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
