// Stand-in for the consent SDK internals (not available here).
package di;

import consent.SuccessListener;
import ump.ConsentState;
import ump.Lazy;

public final class DelegateProvider implements Lazy, SuccessListener {
    private final Object arg;
    public Lazy delegate;

    public DelegateProvider(int kind, Object arg) {
        this.arg = arg;
    }

    // The delegate is a Lazy.of, which already keeps the value it made.
    public Object get() {
        return delegate.get();
    }

    public void load() {
        ((ConsentState) arg).setRetryInProgress(false);
    }
}
