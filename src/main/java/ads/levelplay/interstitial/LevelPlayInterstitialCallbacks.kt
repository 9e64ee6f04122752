/*
 * Offers static entry points for the interstitial listener events (load, display, display failure
 * and click) in a singleton that holds no state. Each returns without calling the listener, so a
 * null listener is accepted.
 */
package ads.levelplay.interstitial

import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener

/**
 * Default no-op bodies for the interstitial listener callbacks.
 */
object LevelPlayInterstitialCallbacks {

    @JvmStatic
    fun onAdLoaded(
        listener: LevelPlayInterstitialAdListener?,
        adInfo: LevelPlayAdInfo,
    ) {
    }

    @JvmStatic
    fun onAdDisplayed(
        listener: LevelPlayInterstitialAdListener?,
        adInfo: LevelPlayAdInfo,
    ) {
    }

    @JvmStatic
    fun onAdDisplayFailed(
        listener: LevelPlayInterstitialAdListener?,
        error: LevelPlayAdError,
        adInfo: LevelPlayAdInfo,
    ) {
    }

    @JvmStatic
    fun onAdClicked(
        listener: LevelPlayInterstitialAdListener?,
        adInfo: LevelPlayAdInfo,
    ) {
    }
}
