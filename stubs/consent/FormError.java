// Stand-in for the consent SDK internals (not available here).
package consent;

public final class FormError {
    public final String a;
    public final int b;

    public FormError(int code, String message) {
        a = message;
        b = code;
    }
}
