/*
 * Routes a consent-form result by kind to a target whose type the kind implies. Kind 0 forwards
 * every result, null included, to a ViewCallbackDispatcher. Kinds 1 to 4 expect MainActivity and
 * Playlist1 to Playlist3, and any other kind expects Playlist4; these act only on a non-null
 * error, by opening Privacy. A target of the wrong type fails with ClassCastException at the cast.
 */
package activities;

import android.content.Intent;

import com.pelneza.mp3batakkaro.MainActivity;
import com.pelneza.mp3batakkaro.Playlist1;
import com.pelneza.mp3batakkaro.Playlist2;
import com.pelneza.mp3batakkaro.Playlist3;
import com.pelneza.mp3batakkaro.Playlist4;
import com.pelneza.mp3batakkaro.Privacy;
import consent.FormError;
import app.core.ViewCallbackDispatcher;

public final class ResultHandler {
    public final int kind;
    public final Object target;

    public ResultHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // On a form error the activities fall back to the in-app privacy page.
    public final void handle(FormError error) {
        Object obj = target;
        switch (kind) {
            case 0 -> ((ViewCallbackDispatcher) obj).handleResult(error);
            case 1 -> {
                MainActivity activity = (MainActivity) obj;
                if (error != null) {
                    activity.startActivity(new Intent(activity, Privacy.class));
                    // After Privacy is opened, the currentItemId menu item is set checked again,
                    // so the navigation menu keeps marking the screen the user was on.
                    activity.navigationView.getMenu().findItem(activity.currentItemId).setChecked(true);
                }
            }
            case 2 -> {
                Playlist1 activity = (Playlist1) obj;
                if (error != null) {
                    activity.startActivity(new Intent(activity, Privacy.class));
                }
            }
            case 3 -> {
                Playlist2 activity = (Playlist2) obj;
                if (error != null) {
                    activity.startActivity(new Intent(activity, Privacy.class));
                }
            }
            case 4 -> {
                Playlist3 activity = (Playlist3) obj;
                if (error != null) {
                    activity.startActivity(new Intent(activity, Privacy.class));
                }
            }
            default -> {
                Playlist4 activity = (Playlist4) obj;
                if (error != null) {
                    activity.startActivity(new Intent(activity, Privacy.class));
                }
            }
        }
    }
}
