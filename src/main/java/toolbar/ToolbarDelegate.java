/*
 * Adapts a Toolbar to ActionBarDrawerToggle's Delegate, so the toggle sets, reads and describes
 * the toolbar's navigation icon in place of an action bar's up indicator.
 */
package toolbar;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;

/**
 * Lets the drawer toggle draw its indicator as the toolbar's navigation icon.
 */
public final class ToolbarDelegate implements ActionBarDrawerToggle.Delegate {
    public final Toolbar toolbar;

    public ToolbarDelegate(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void setActionBarUpIndicator(Drawable upDrawable, int contentDescRes) {
        // The icon and its content description are set together, so the navigation button can
        // always be found by that description.
        toolbar.setNavigationIcon(upDrawable);
        setActionBarDescription(contentDescRes);
    }

    @Override
    public void setActionBarDescription(int contentDescRes) {
        toolbar.setNavigationContentDescription(contentDescRes);
    }

    @Override
    public Drawable getThemeUpIndicator() {
        return toolbar.getNavigationIcon();
    }

    @Override
    public Context getActionBarThemedContext() {
        return toolbar.getContext();
    }

    @Override
    public boolean isNavigationVisible() {
        // Reported as visible at all times, so the toggle keeps drawing its indicator.
        return true;
    }
}
