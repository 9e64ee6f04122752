package executors;

import java.util.concurrent.Executor;

import androidx.arch.core.executor.ArchTaskExecutor;

/**
 * The mode is fixed at construction, so every task given to one instance runs the same way.
 */
public final class SwitchingExecutor implements Executor {
    public final int mode;

    public SwitchingExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable runnable) {
        // Mode 0 runs on the calling thread; any other mode uses the shared background executor.
        switch (mode) {
            case 0 -> runnable.run();
            default -> ArchTaskExecutor.getInstance().executeOnDiskIO(runnable);
        }
    }
}
