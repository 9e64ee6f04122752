/*
 * Groups static entry points, one per banner listener event, in a singleton that holds no state.
 * Each takes a listener that may be null plus the ad info, and returns without touching either, so
 * calls share no state and need no set order.
 */
package ads.levelplay.banner

import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.banner.LevelPlayBannerAdViewListener

/**
 * Default no-op bodies for the banner listener callbacks.
 */
object LevelPlayBannerCallbacks {

    @JvmStatic
    fun onAdLoaded(
        listener: LevelPlayBannerAdViewListener?,
        adInfo: LevelPlayAdInfo,
    ) {
    }

    @JvmStatic
    fun onAdDisplayed(
        listener: LevelPlayBannerAdViewListener?,
        adInfo: LevelPlayAdInfo,
    ) {
    }

    /**
     * Here the error comes after the ad info, while the interstitial and rewarded display-failure
     * forms take the error first.
     */
    @JvmStatic
    fun onAdLoadFailed(
        listener: LevelPlayBannerAdViewListener?,
        adInfo: LevelPlayAdInfo,
        error: LevelPlayAdError,
    ) {
    }

    @JvmStatic
    fun onAdClicked(
        listener: LevelPlayBannerAdViewListener?,
        adInfo: LevelPlayAdInfo,
    ) {
    }

    @JvmStatic
    fun onAdExpanded(
        listener: LevelPlayBannerAdViewListener?,
        adInfo: LevelPlayAdInfo,
    ) {
    }

    @JvmStatic
    fun onAdCollapsed(
        listener: LevelPlayBannerAdViewListener?,
        adInfo: LevelPlayAdInfo,
    ) {
    }
}
