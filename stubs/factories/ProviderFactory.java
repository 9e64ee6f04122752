// Stand-in for the consent SDK internals (not available here).
package factories;

import ump.FormFactory;
import ump.Lazy;

// Kind 3 builds a Form from the FormFactory its fifth argument gives; other kinds pass that value on.
public final class ProviderFactory implements Lazy {
    private final Lazy source;
    private final int kind;

    public ProviderFactory(Object a, Object b, Object c, Object d, Object source, Object f, int kind) {
        this.source = (Lazy) source;
        this.kind = kind;
    }

    public Object get() {
        Object value = source.get();
        return kind == 3 ? ((FormFactory) value).create() : value;
    }
}
