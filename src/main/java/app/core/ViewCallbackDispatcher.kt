/*
 * Serves as a database-helper factory and a consent-form failure listener, with type choosing
 * which screen a consent result belongs to. After the consent form returns, handleResult logs any
 * error and asks the screen's consent object whether ads may be requested. It then starts that
 * screen's background runnable at most once through an atomic flag. The splash branch also marks
 * the screen as started and opens the main screen once its countdown has run out. target must
 * match the call: a Context for d(), another dispatcher for onConsentDismissed, and the matching
 * activity for handleResult.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.util.Log
import android.view.View

import activities.Playlist1BannerRunnable
import activities.Playlist2BannerRunnable
import activities.Playlist3BannerRunnable
import activities.Playlist4BannerRunnable
import activities.SplashInitRunnable
import activities.StartupTask

import com.pelneza.mp3batakkaro.MainActivity
import com.pelneza.mp3batakkaro.Playlist1
import com.pelneza.mp3batakkaro.Playlist2
import com.pelneza.mp3batakkaro.Playlist3
import com.pelneza.mp3batakkaro.Playlist4
import com.pelneza.mp3batakkaro.SplashActivity
import com.google.android.gms.internal.ads.Ev
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.navigation.NavigationView
import consent.FailureListener
import consent.FormError

class ViewCallbackDispatcher(
    val type: Int,
    val target: Any?
) : o0.a_2, FailureListener {

    /**
     * Reads the callback and name from the configuration fields e and d, rejects a null or empty
     * name, and builds a p0.g_2 with both flags set to true.
     */
    override fun d(configuration: Ev): o0.b_2 {
        val context = target as Context
        val callback = configuration.e as F.d_2
        val name = configuration.d as String?
        if (name == null || name.length == 0) {
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        }
        return p0.g_2(context, name, callback, true, true)
    }

    /**
     * Forwards to the handleResult of the dispatcher held in target, so that dispatcher's type
     * picks the branch and this instance's own type is not consulted.
     */
    override fun onConsentDismissed(result: FormError?) {
        (target as ViewCallbackDispatcher).handleResult(result)
    }

    fun handleResult(result: FormError?) {
        when (type) {
            5 -> {
                val activity = target as MainActivity
                if (result != null) {
                    Log.w("MainActivity", "${result.b}: ${result.a}")
                }
                val coordinator = activity.consentHelper
                val isReady = coordinator.consentInfo.canRequestAds()
                // getAndSet(true) lets the startup thread start at most once per activity, even
                // when results arrive repeatedly. It only starts when canRequestAds() is
                // true.
                if (isReady && !activity.adsStarted.getAndSet(true)) {
                    Thread(StartupTask(activity, 0)).start()
                }
            }
            6 -> {
                val activity = target as Playlist1
                if (result != null) {
                    Log.w("Playlist1", "${result.b}: ${result.a}")
                }
                val coordinator = activity.consentHelper
                val canRequestAds = coordinator.consentInfo.canRequestAds()
                // Because && short-circuits, the flag is only claimed when ads can be requested. A
                // result that arrives while consent is not ready leaves the flag false, so a later
                // ready result can still start the runnable.
                if (canRequestAds && !activity.initialized.getAndSet(true)) {
                    Thread(Playlist1BannerRunnable(activity, 0)).start()
                }
            }
            7 -> {
                val activity = target as Playlist2
                if (result != null) {
                    Log.w("Playlist2", "${result.b}: ${result.a}")
                }
                val coordinator = activity.consentManager
                val isReady = coordinator.consentInfo.canRequestAds()
                // Example: the first ready result sees initialized false, sets it true and starts
                // Playlist2BannerRunnable; a second ready result gets true back from getAndSet and
                // starts nothing.
                if (isReady && !activity.initialized.getAndSet(true)) {
                    Thread(Playlist2BannerRunnable(activity, 0)).start()
                }
            }
            8 -> {
                val activity = target as Playlist3
                if (result != null) {
                    Log.w("Playlist3", "${result.b}: ${result.a}")
                }
                val coordinator = activity.consentManager
                val isReady = coordinator.consentInfo.canRequestAds()
                if (isReady && !activity.initialized.getAndSet(true)) {
                    Thread(Playlist3BannerRunnable(activity, 0)).start()
                }
            }
            9 -> {
                val activity = target as Playlist4
                if (result != null) {
                    Log.w("Playlist4", "${result.b}: ${result.a}")
                }
                val coordinator = activity.consentManager
                val isReady = coordinator.consentInfo.canRequestAds()
                if (isReady && !activity.initialized.getAndSet(true)) {
                    Thread(Playlist4BannerRunnable(activity, 0)).start()
                }
            }
            else -> {
                // Any type other than 5 to 9 lands here, so target must then be a SplashActivity.
                val activity = target as SplashActivity
                if (result != null) {
                    Log.w("SplashActivity", "${result.b}: ${result.a}")
                }
                // started is set before the consent check, so it becomes true on every result,
                // whether or not ads can be requested.
                activity.started.set(true)
                val coordinator = activity.consentManager
                val canRequestAds = coordinator.consentInfo.canRequestAds()
                if (canRequestAds && !activity.adsStarted.getAndSet(true)) {
                    Thread(SplashInitRunnable(activity, 0)).start()
                }
                // The navigation runs whether or not the consent branch above started a thread.
                // With secondsLeft at 0 or below, both can happen.
                if (activity.secondsLeft <= 0L) {
                    activity.startActivity(Intent(activity, MainActivity::class.java))
                    activity.finish()
                }
            }
        }
    }
}
