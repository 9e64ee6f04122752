// Stand-in for the consent SDK internals (not available here).
package di;

import consent.SuccessListener;
import ump.ConsentState;
import ump.Lazy;

public final class DelegateProvider implements Lazy, SuccessListener {
    private final Object arg;
    private Object value;
    public Lazy delegate;

    public DelegateProvider(int kind, Object arg) {
        this.arg = arg;
    }

    public synchronized Object get() {
        if (value == null) value = delegate.get();
        return value;
    }

    public void load() {
        ((ConsentState) arg).setRetryInProgress(false);
    }
}
