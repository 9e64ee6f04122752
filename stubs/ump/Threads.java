// Stand-in for the consent SDK internals (not available here).
package ump;

import android.os.Handler;
import android.os.Looper;

public final class Threads {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void ensureMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main thread.");
        }
    }
}
