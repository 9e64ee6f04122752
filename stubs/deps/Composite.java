// Stand-in for the consent SDK internals (not available here).
package deps;

import ump.Lazy;

public final class Composite implements Lazy {
    private final Lazy source;

    public Composite(Object requester, Lazy source, int kind) {
        this.source = source;
    }

    public Object get() {
        return source.get();
    }
}
