// Stand-in for the consent SDK internals (not available here).
package ump;

import consent.FormError;

public final class SdkError {
    private final int code;
    private final String message;

    public SdkError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public FormError toFormError() {
        return new FormError(code, message);
    }
}
