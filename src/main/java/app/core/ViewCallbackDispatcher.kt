package app.core

import O.b_2
import P.e0_2
import P.n_2
import P.q_2
import P.u_2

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

class ViewCallbackDispatcher(
    val type: Int,
    val target: Any?
) : o0.a_2, n_2, f2.a_2 {

    override fun d(configuration: Ev): o0.b_2 {
        val context = target as Context
        val callback = configuration.e as F.d_2
        val name = configuration.d as String?
        if (name == null || name.length == 0) {
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        }
        return p0.g_2(context, name, callback, true, true)
    }

    override fun h(view: View, insets: e0_2): e0_2 {
        when (type) {
            1 -> {
                val appBarLayout = target as AppBarLayout
                val fitsSystemWindows = q_2.b(appBarLayout)
                // The insets are stored and layout requested only when the stored value changes,
                // so repeated identical dispatches cause no relayout. Without fitsSystemWindows,
                // null is stored.
                if (!b_2.a(appBarLayout.g, if (fitsSystemWindows) insets else null)) {
                    appBarLayout.g = if (fitsSystemWindows) insets else null
                    appBarLayout.requestLayout()
                }
                return insets
            }
            2 -> {
                val collapsingToolbarLayout = target as CollapsingToolbarLayout
                val fitsSystemWindows = q_2.b(collapsingToolbarLayout)
                if (!b_2.a(collapsingToolbarLayout.w, if (fitsSystemWindows) insets else null)) {
                    collapsingToolbarLayout.w = if (fitsSystemWindows) insets else null
                    collapsingToolbarLayout.requestLayout()
                }
                // Type 1 returns the insets unchanged. Type 2 returns insets.a.c() instead.
                return insets.a.c()
            }
            else -> {
                val layout = target as NavigationView
                // The Rect is created once and reused on every later dispatch.
                if (layout.b == null) {
                    layout.b = Rect()
                }
                layout.b.set(insets.b(), insets.d(), insets.c(), insets.a())
                val presenter = layout.e
                val mux = insets.d()
                // The top padding is updated only on change, and it reaches the menu view only
                // while presenter.b has no children.
                if (presenter.q != mux) {
                    presenter.q = mux
                    if (presenter.b.getChildCount() == 0) {
                        val menuView = presenter.a
                        menuView.setPadding(0, presenter.q, 0, menuView.getPaddingBottom())
                    }
                }
                // Dispatch the insets to the header container and apply them if it consumed any.
                val menuContainer = presenter.b
                val platformInsets = insets.f()
                if (platformInsets != null) {
                    val dispatched = u_2.a(menuContainer, platformInsets)
                    if (!dispatched.equals(platformInsets)) {
                        e0_2.g(dispatched, menuContainer)
                    }
                }
                val w = insets.a
                // Drawing is skipped when w.g() equals G.c_2.e or when layout.a is null.
                layout.setWillNotDraw(w.g().equals(G.c_2.e) || layout.a == null)
                q_2.k(layout)
                return w.c()
            }
        }
    }

    /**
     * The target must itself be a ViewCallbackDispatcher. The branch taken depends on the target's
     * type, not on this instance's type.
     */
    override fun a(result: f2.d_2?) {
        (target as ViewCallbackDispatcher).handleResult(result)
    }

    /**
     * Types 5 to 9 and the default share one pattern: log a non-null result, then start the
     * activity's worker thread once consent allows it.
     */
    fun handleResult(result: f2.d_2?) {
        when (type) {
            5 -> {
                val activity = target as MainActivity
                if (result != null) {
                    Log.w("MainActivity", "${result.b}: ${result.a}")
                }
                val coordinator = activity.consentHelper
                val isReady = coordinator.consentInformation.a()
                // getAndSet(true) lets the startup thread start at most once per activity, even
                // when results arrive repeatedly. It only starts when consentInformation.a() is
                // true.
                if (isReady && !activity.permissionRequested.getAndSet(true)) {
                    Thread(StartupTask(activity, 0)).start()
                }
            }
            6 -> {
                val activity = target as Playlist1
                if (result != null) {
                    Log.w("Playlist1", "${result.b}: ${result.a}")
                }
                val coordinator = activity.consentHelper
                val canRequestAds = coordinator.consentInformation.a()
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
                val isReady = coordinator.consentInformation.a()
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
                val isReady = coordinator.consentInformation.a()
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
                val isReady = coordinator.consentInformation.a()
                if (isReady && !activity.initialized.getAndSet(true)) {
                    Thread(Playlist4BannerRunnable(activity, 0)).start()
                }
            }
            else -> {
                val activity = target as SplashActivity
                if (result != null) {
                    Log.w("SplashActivity", "${result.b}: ${result.a}")
                }
                // started is set before the consent check, so it is true even when ads cannot be
                // requested.
                activity.started.set(true)
                val coordinator = activity.consentManager
                val canRequestAds = coordinator.consentInformation.a()
                if (canRequestAds && !activity.navigated.getAndSet(true)) {
                    Thread(SplashInitRunnable(activity, 0)).start()
                }
                val elapsed = activity.elapsedMillis
                // The navigation runs whether or not the consent branch above started a thread.
                // With elapsedMillis at 0 or below, both can happen.
                if (elapsed <= 0L) {
                    activity.startActivity(Intent(activity, MainActivity::class.java))
                    activity.finish()
                }
            }
        }
    }
}
