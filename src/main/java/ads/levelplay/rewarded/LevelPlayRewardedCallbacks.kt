/*
 * Gives rewarded ads the same entry points as interstitials: load, display, display failure and
 * click. Each is a static method on a stateless singleton that returns without calling the
 * nullable listener.
 */
package ads.levelplay.rewarded

import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.rewarded.LevelPlayRewardedAdListener

/**
 * Default no-op bodies for the rewarded listener callbacks.
 */
object LevelPlayRewardedCallbacks {

    @JvmStatic
    fun onAdLoaded(
        listener: LevelPlayRewardedAdListener?,
        adInfo: LevelPlayAdInfo,
    ) {
    }

    @JvmStatic
    fun onAdDisplayed(
        listener: LevelPlayRewardedAdListener?,
        adInfo: LevelPlayAdInfo,
    ) {
    }

    /**
     * Takes the error before the ad info, as the interstitial display-failure form does.
     */
    @JvmStatic
    fun onAdDisplayFailed(
        listener: LevelPlayRewardedAdListener?,
        error: LevelPlayAdError,
        adInfo: LevelPlayAdInfo,
    ) {
    }

    @JvmStatic
    fun onAdClicked(
        listener: LevelPlayRewardedAdListener?,
        adInfo: LevelPlayAdInfo,
    ) {
    }
}
