/*
 * Checks that CallbackDispatcher.obtainInstance builds a new holder when the weakly held one is
 * gone, instead of returning the cleared reference.
 */
package app.core;

import static org.junit.Assert.assertNotNull;

import android.content.Context;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.ref.WeakReference;

public class CallbackDispatcherTest extends com.pelneza.mp3batakkaro.AppTestBase {
    @Test
    public void holderIsBuiltAgainOnceCollected() {
        Context context = RuntimeEnvironment.getApplication();
        WeakReference<?> first = CallbackDispatcher.obtainInstance(context);
        // What garbage collection does to a weakly held holder.
        first.clear();
        assertNotNull(CallbackDispatcher.obtainInstance(context).get());
    }
}
