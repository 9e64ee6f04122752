/*
 * Callback run when an app open ad flow finishes or is skipped.
 */
package activities;

public interface AdCompleteCallback {
    void onComplete();
}
