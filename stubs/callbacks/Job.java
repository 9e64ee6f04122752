// Stand-in for the consent SDK internals (not available here).
package callbacks;

import ump.FormFactory;
import ump.FormLoader;

public final class Job implements Runnable {
    private final FormLoader loader;

    public Job(int kind, FormLoader loader) {
        this.loader = loader;
    }

    public void run() {
        if (loader.formFactory.get() instanceof FormFactory factory) loader.loadedForm.set(factory.create());
    }
}
