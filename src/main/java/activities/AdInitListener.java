/*
 * Completion listener handed to MobileAds.initialize by StartupTask; it ignores the returned
 * status, so nothing waits on initialization finishing, and kind is stored but never read here.
 */
package activities;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdInitListener implements OnInitializationCompleteListener {
    public final int kind;

    public AdInitListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        // Nothing to do once initialization completes.
    }
}
