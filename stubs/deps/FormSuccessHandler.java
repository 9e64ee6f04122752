// Stand-in for the consent SDK internals (not available here).
package deps;

import android.app.Activity;

import activities.ResultHandler;
import ump.Component;
import ump.Form;
import ump.FormLoader;
import ump.Lazy;

public final class FormSuccessHandler {
    private final Activity activity;
    private final ResultHandler handler;

    public FormSuccessHandler(Activity activity, ResultHandler handler, int kind) {
        this.activity = activity;
        this.handler = handler;
    }

    public void onLoaded(Form form) {
        ((FormLoader) ((Lazy) Component.get(activity).formLoader).get()).loadedForm.set(form);
        form.show(activity, handler);
    }
}
