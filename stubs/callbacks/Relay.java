// Stand-in for the consent SDK internals (not available here).
package callbacks;

import activities.ResultHandler;
import consent.FormError;
import ump.Lazy;

public final class Relay implements Lazy {
    private final Object target;

    public Relay(int kind, Object target) {
        this.target = target;
    }

    public Object get() {
        return target;
    }

    public void onFailure(FormError error) {
        ((ResultHandler) target).handle(error);
    }
}
