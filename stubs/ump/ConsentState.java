// Stand-in for the consent SDK internals (not available here).
package ump;

import android.content.SharedPreferences;

import app.core.CallbackDispatcher;

public final class ConsentState {
    // Stored consent status: 1 required, 2 not required, 3 obtained.
    public static final String STATUS = "consent_status";
    public final Object updateLock = new Object(), retryLock = new Object();
    public boolean updateCalled, retryInProgress;
    public CallbackDispatcher requestParameters;
    public final Component component;
    public final FormLoader formLoader;
    public final Storage storage;

    public ConsentState(Component component, FormLoader formLoader, SharedPreferences preferences) {
        this.component = component;
        this.formLoader = formLoader;
        storage = new Storage(preferences);
    }

    public boolean canRequestAds() {
        int status = storage.preferences.getInt(STATUS, 0);
        return status == 2 || status == 3;
    }

    public boolean isUpdateCalled() {
        synchronized (updateLock) {
            return updateCalled;
        }
    }

    public void setRetryInProgress(boolean value) {
        synchronized (retryLock) {
            retryInProgress = value;
        }
    }

    public boolean isRetryInProgress() {
        synchronized (retryLock) {
            return retryInProgress;
        }
    }

    public static final class Storage {
        public final SharedPreferences preferences;

        Storage(SharedPreferences preferences) {
            this.preferences = preferences;
        }
    }
}
