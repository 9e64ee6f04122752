// Stand-in for the consent SDK internals (not available here).
package ump;

import android.app.Activity;

import activities.ResultHandler;
import callbacks.Relay;
import deps.FormSuccessHandler;

public final class Form {
    private final ConsentState state;

    Form(ConsentState state) {
        this.state = state;
    }

    public void load(FormSuccessHandler onSuccess, Relay onFailure) {
        Threads.mainHandler.post(() -> onSuccess.onLoaded(this));
    }

    // Stands for a person answering the form: consent is then obtained.
    public void show(Activity activity, ResultHandler handler) {
        state.storage.preferences.edit().putInt(ConsentState.STATUS, 3).apply();
        Threads.mainHandler.post(() -> handler.handle(null));
    }
}
