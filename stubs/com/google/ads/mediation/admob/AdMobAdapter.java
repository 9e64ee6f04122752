// Stand-in for Google Mobile Ads (AdMob), not available here.
package com.google.ads.mediation.admob;

// Only used as the key of network extras.
public class AdMobAdapter {
}
