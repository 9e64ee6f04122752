// Stand-in for the consent SDK internals (not available here).
package jobs;

import android.app.Activity;

import app.core.CallbackDispatcher;
import consent.FailureListener;
import consent.SuccessListener;
import ump.Component;
import ump.ConsentState;
import ump.FormFactory;
import ump.Lazy;
import ump.Threads;

// Answers without network: consent is not required unless Component.setConsentRequired(true).
public final class RequestTask implements Runnable {
    private final Component component;
    private final SuccessListener onSuccess;

    public RequestTask(Component component, Activity activity, CallbackDispatcher params, SuccessListener onSuccess,
            FailureListener onFailure, int kind, boolean flag) {
        this.component = component;
        this.onSuccess = onSuccess;
    }

    /**
     * This never calls the failure listener, while a real consent info update can fail and report
     * a FormError.
     */
    public void run() {
        boolean required = Component.isConsentRequired();
        ConsentState state = (ConsentState) ((Lazy) component.consentState).get();
        state.storage.preferences.edit().putInt(ConsentState.STATUS, required ? 1 : 2)
                .putString("privacy_options_requirement_status", required ? "REQUIRED" : "NOT_REQUIRED").apply();
        state.formLoader.formFactory.set(required ? new FormFactory(state) : null);
        Threads.mainHandler.post(onSuccess::load);
    }
}
