/*
 * Runs one of several unrelated short tasks, chosen by id, casting instance and callback to the
 * types that task expects, so a mismatched pair throws ClassCastException when run. Ids 1 and 5
 * check whether a state field holds an L0.a_2 and cancel the future in that case. Other ids notify
 * listeners or forward to other objects' methods, and id 11 schedules delayed work on the main
 * looper. Id 6, and any id not listed, falls through to the native-ad error call.
 */
package app.core

import B0.d_2
import B0.i_2
import B0.o_2
import B0.x_2

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.AutoCompleteTextView

import androidx.profileinstaller.ProfileInstallerInitializer

import com.ironsource.environment.thread.IronSourceThreadManager
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.logger.IronSourceError

import java.util.Random
import java.util.concurrent.CountDownLatch

// The id selects which of the merged tasks this runnable performs.
class DispatchRunnable(
    val instance: Any?,
    val callback: Any?,
    val id: Int
) : Runnable {

    override fun run() {
        when (id) {
            0 -> {
                val processor = instance as i_2
                val entry = callback as J0.j_2
                // Iterates processor.j while holding processor.k, so code synchronized on that
                // same object cannot run during the loop.
                synchronized(processor.k) {
                    for (listener in processor.j as ArrayList<d_2>) {
                        listener.a(entry, false)
                    }
                }
            }
            1 -> {
                val wrapper = instance as x_2
                val future = callback as L0.k_2<*>
                val s = wrapper.q
                if (s.a is L0.a_2) {
                    future.cancel(true)
                }
            }
            2 -> {
                val container = instance as C0.d_2
                val token = callback as o_2
                val dispatchThread = container.c as J0.l_2
                dispatchThread.g(token, 3)
            }
            3 -> (instance as F.b_2).i(callback as Typeface)
            4 -> {
                val listeners = instance as List<G0.c_2>
                val tracker = callback as H0.g_2
                for (listener in listeners) {
                    listener.a(tracker.e)
                }
            }
            5 -> {
                val runnable = instance as K0.t_2
                val future = callback as L0.k_2<Any?>
                val s = runnable.a
                if (s.a !is L0.a_2) {
                    // The future receives the foreground-info result only when the state is not an
                    // L0.a_2; otherwise it is cancelled with interruption allowed.
                    future.k(runnable.d.getForegroundInfoAsync())
                } else {
                    future.cancel(true)
                }
            }
            7 -> {
                val delegate = instance as X1.c_2
                val view = callback as AutoCompleteTextView
                val visible = view.isPopupShowing
                val helper = delegate.b as X1.l_2
                // helper.e runs before g is updated, so while it runs g still holds the previous
                // popup state.
                helper.e(visible)
                helper.g = visible
            }
            8 -> {
                val latch = callback as CountDownLatch
                IronSourceThreadManager.b(instance as Runnable, latch)
            }
            9 -> {
                com.ironsource.sdk.controller.v_2.i(instance as com.ironsource.sdk.controller.v_2, callback as String)
            }
            10 -> {
                com.ironsource.sdk.controller.v_2.r_2.a(instance as com.ironsource.sdk.controller.v_2.r_2, callback as String)
            }
            11 -> {
                instance as ProfileInstallerInitializer
                val context = callback as Context
                val handler = if (Build.VERSION.SDK_INT >= 28) i0.h_2.a(Looper.getMainLooper())
                        else Handler(Looper.getMainLooper())
                // nextInt(1000) gives 0 to 999, so the posted task runs 5000 to 5999 ms later, for
                // example 5000 + 421 = 5421 ms.
                val delay = Random().nextInt(Math.max(1000, 1))
                handler.postDelayed(i0.e_2(context, 0), (delay + 5000).toLong())
            }
            else -> {
                LevelPlayNativeAd.e(instance as LevelPlayNativeAd, callback as IronSourceError)
            }
        }
    }
}
