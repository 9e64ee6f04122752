// Stand-in for the consent SDK internals (not available here).
package ump;

import callbacks.Relay;

public final class RelayProvider implements Lazy {
    private final Relay relay;

    public RelayProvider(Relay relay, int kind) {
        this.relay = relay;
    }

    public Object get() {
        return relay.get();
    }
}
