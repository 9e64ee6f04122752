// Stand-in for the consent SDK internals (not available here).
package ump;

import activities.ResultHandler;
import consent.FormError;

public final class ErrorNotifier implements Runnable {
    private static final String[] MESSAGES = {"No consent information.", "No privacy options form available.",
            "Privacy options are not required.", "No privacy options form loaded."};
    private final ResultHandler handler;
    private final int code;

    public ErrorNotifier(ResultHandler handler, int code) {
        this.handler = handler;
        this.code = code;
    }

    public void run() {
        handler.handle(new FormError(code, code >= 0 && code < 4 ? MESSAGES[code] : "Error " + code));
    }
}
