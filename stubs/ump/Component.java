// Stand-in for the consent SDK internals (not available here).
package ump;

import android.content.Context;

import callbacks.Relay;
import deps.Dependency;

public final class Component {
    private static Component instance;
    private static volatile boolean consentRequired;
    private final Context app;
    public final Object consentState, formLoader, executor, relay, infoProvider, dependency, sourceProvider;

    private Component(Context app) {
        this.app = app;
        executor = new BackgroundExecutor();
        relay = new Relay(0, app);
        dependency = new Dependency();
        FormLoader loader = new FormLoader(this);
        ConsentState state = new ConsentState(this, loader, app.getSharedPreferences("consent", 0));
        formLoader = (Lazy) () -> loader;
        consentState = (Lazy) () -> state;
        infoProvider = consentState;
        sourceProvider = (Lazy) () -> app;
    }

    public static synchronized Component get(Context context) {
        Context app = context.getApplicationContext();
        if (app == null) app = context;
        if (instance == null || instance.app != app) instance = new Component(app);
        return instance;
    }

    // Test hook: makes later consent requests answer "REQUIRED".
    public static void setConsentRequired(boolean required) {
        consentRequired = required;
    }

    public static boolean isConsentRequired() {
        return consentRequired;
    }
}
