// Stand-in for a library internal that only app/core's merged helpers name; no job of the app reaches it.
package com.ironsource.mediationsdk.ads.nativead;

public class LevelPlayNativeAd {
    public static void e(LevelPlayNativeAd a, com.ironsource.mediationsdk.logger.IronSourceError e) {}
}
