// Stand-in for the consent SDK internals (not available here).
package ump;

public interface Lazy {
    Object get();

    static Lazy of(Lazy provider) {
        return new Lazy() {
            private Object value;
            private boolean done;

            public synchronized Object get() {
                if (!done) {
                    value = provider.get();
                    done = true;
                }
                return value;
            }
        };
    }
}
