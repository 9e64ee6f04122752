// Stand-in for the consent SDK internals (not available here).
package ump;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundExecutor implements Executor, Lazy {
    private final ExecutorService thread = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "consent");
        t.setDaemon(true);
        return t;
    });

    public void execute(Runnable task) {
        thread.execute(task);
    }

    public Object get() {
        return this;
    }
}
