// Stand-in for the consent SDK internals (not available here).
package ump;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class FormLoader {
    public final AtomicReference<Object> formFactory = new AtomicReference<>(), loadedForm = new AtomicReference<>();
    public final Lazy componentProvider;
    public final Executor executor;

    FormLoader(Component component) {
        componentProvider = Lazy.of(() -> new FormComponent(component));
        executor = (Executor) component.executor;
    }
}
