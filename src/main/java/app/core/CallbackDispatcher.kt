/*
 * Implements several unrelated callback and factory interfaces in one class, with the constructor
 * id choosing how each shared method behaves. Task failures and profile-install results are mostly
 * turned into log messages. create and createViewModel return one of two E_2 objects, and a()
 * builds a fresh object or single-thread executor on every call. The banner-ad listener methods
 * and the no-argument onComplete do nothing. The companion object keeps one lazily rebuilt holder
 * behind a static weak reference.
 */
package app.core

import Y1.M_2
import Y1.p_2
import Y1.u0_2
import Y1.y_2
import activities.AdCompleteCallback
import androidx.lifecycle.E_2
import android.content.Context
import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.banner.LevelPlayBannerAdViewListener
import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.concurrent.Executors

// The id selects which of the merged callback behaviours this instance provides.
class CallbackDispatcher(val id: Int) :
    Z1.g_2,
    OnFailureListener,
    OnCompleteListener<Any?>,
    AdCompleteCallback,
    LevelPlayBannerAdViewListener,
    i0.c_2 {

    override fun onComplete(task: Task<Any?>) {
        Log.d("MainActivity", "Review Completed")
    }

    /**
     * The id picks the target: 12 formats the exception text into a message passed to u0_2.e.g, 19
     * logs an in-app request failure, and any other id logs a rating failure.
     */
    override fun onFailure(e: Exception) {
        when (id) {
            12 -> {
                val message = String.format("Could not sync active asset packs. %s", e)
                u0_2.e.g(message)
            }
            19 -> {
                Log.d("MainActivity", "In-App Request Failed")
            }
            else -> {
                Log.d("MainActivity", "Rating Failed")
            }
        }
    }

    override fun onComplete() {
    }

    /**
     * Id 27 ignores the result, and any other id logs the code's constant name. For example, code
     * 7 becomes RESULT_IO_EXCEPTION at error level, while code 9 or any unlisted code yields an
     * empty message.
     */
    override fun c(code: Int, result: Serializable?) {
        when (id) {
            27 -> { }
            else -> {
                val msg = when (code) {
                    1 -> "RESULT_INSTALL_SUCCESS"
                    2 -> "RESULT_ALREADY_INSTALLED"
                    3 -> "RESULT_UNSUPPORTED_ART_VERSION"
                    4 -> "RESULT_NOT_WRITABLE"
                    5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
                    6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
                    7 -> "RESULT_IO_EXCEPTION"
                    8 -> "RESULT_PARSE_EXCEPTION"
                    10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
                    11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
                    else -> ""
                }
                // Only codes 6, 7 and 8 log at error level and attach result, so for them result
                // must be null or a Throwable, or the cast throws ClassCastException.
                if (code == 6 || code == 7 || code == 8) {
                    Log.e("ProfileInstaller", msg, result as Throwable?)
                } else {
                    Log.d("ProfileInstaller", msg)
                }
            }
        }
    }

    override fun f() {
        when (id) {
            27 -> { }
            else -> {
                Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
            }
        }
    }

    override fun onAdLoaded(adInfo: LevelPlayAdInfo?) {
    }

    override fun onAdLoadFailed(error: LevelPlayAdError?) {
    }

    override fun onAdClicked(adInfo: LevelPlayAdInfo?) {
    }

    override fun onAdCollapsed(adInfo: LevelPlayAdInfo?) {
    }

    override fun onAdDisplayFailed(adInfo: LevelPlayAdInfo?, error: LevelPlayAdError?) {
    }

    override fun onAdDisplayed(adInfo: LevelPlayAdInfo?) {
    }

    override fun onAdExpanded(adInfo: LevelPlayAdInfo?) {
    }

    override fun onAdLeftApplication(adInfo: LevelPlayAdInfo?) {
    }

    /**
     * Both branches call createViewModel, so modelClass and extras are ignored and only id decides
     * the result.
     */
    fun create(modelClass: Class<*>, extras: Z.b_2): E_2 {
        return when (id) {
            6 -> {
                createViewModel()
            }
            else -> createViewModel()
        }
    }

    fun createViewModel(): E_2 {
        return when (id) {
            6 -> X.w_2(true)
            else -> b0.a_2()
        }
    }

    /**
     * Builds a new object per call: ids 8, 10 and 11 construct p_2, y_2 and M_2. Id 13 and every
     * other id create a single-thread executor from M.l_2 with argument 2 or 1, hand it to
     * s1.e_2.a and then return it.
     */
    override fun a(): Any {
        return when (id) {
            8 -> p_2()
            10 -> y_2()
            11 -> M_2()
            13 -> {
                Executors.newSingleThreadExecutor(M.l_2(2)).also { s1.e_2.a(it) }
            }
            else -> {
                Executors.newSingleThreadExecutor(M.l_2(1)).also { s1.e_2.a(it) }
            }
        }
    }

    companion object {
        @JvmStatic
        fun obtainInstance(context: Context): WeakReference<*> {
            // The holder is kept in a static weak reference and built again while that field is
            // null or its holder has been collected. Other calls return the same reference object.
            var reference = Z0.b_2.m
            if (reference == null || reference.get() == null) {
                val holder = Z0.b_2(d1.c_2(context))
                holder.a = context
                holder.d = ArrayList()
                Z0.b_2.m = WeakReference(holder)
                reference = Z0.b_2.m!!
            }
            return reference
        }
    }
}
