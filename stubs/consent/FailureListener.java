// Stand-in for the consent SDK internals (not available here).
package consent;

public interface FailureListener {
    void onConsentDismissed(FormError formError);
}
