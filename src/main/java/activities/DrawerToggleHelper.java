/*
 * Feeds drawer slide offsets into an ArrowDrawable built from the toggle delegate's themed
 * context. When a toolbar is given it uses a toolbar-backed delegate, and otherwise it uses the
 * activity's own delegate.
 */
package activities;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.pelneza.mp3batakkaro.MainActivity;

import compat.IndexedClickListener;
import drawer.DrawerSlideListener;
import graphics.ArrowDrawable;
import toolbar.ToolbarDelegate;

public final class DrawerToggleHelper implements DrawerSlideListener {
    public final ActionBarDrawerToggle.Delegate drawerDelegate;
    public final DrawerLayout drawerLayout;
    public final int openDrawerRes;
    public final int closeDrawerRes;
    public final ArrowDrawable drawerDrawable;
    public boolean indicatorEnabled = false;

    public DrawerToggleHelper(MainActivity mainActivity, DrawerLayout drawerLayout, Toolbar toolbar) {
        if (toolbar != null) {
            this.drawerDelegate = new ToolbarDelegate(toolbar);
            // The toolbar's navigation clicks go to a listener that holds this helper.
            toolbar.setNavigationOnClickListener(new IndexedClickListener(0, this));
        } else {
            this.drawerDelegate = mainActivity.getDrawerToggleDelegate();
        }
        this.drawerLayout = drawerLayout;
        this.openDrawerRes = 2131689644;
        this.closeDrawerRes = 2131689643;
        this.drawerDrawable = new ArrowDrawable(this.drawerDelegate.getActionBarThemedContext());
        this.drawerDelegate.getThemeUpIndicator();
    }

    @Override
    public final void setDrawerOffset(float f) {
        ArrowDrawable drawable = this.drawerDrawable;
        // flipped changes only at the ends. It becomes true when the offset reaches exactly 1 and
        // false only when the offset is back at exactly 0, so sliding from 1 to 0.5 leaves it true
        // and sliding from 0 to 0.5 leaves it false.
        if (f == 1.0f) {
            if (!drawable.flipped) {
                drawable.flipped = true;
                drawable.invalidateSelf();
            }
        } else if (f == 0.0f && drawable.flipped) {
            drawable.flipped = false;
            drawable.invalidateSelf();
        }
        if (drawable.progress != f) {
            drawable.progress = f;
            drawable.invalidateSelf();
        }
    }
}
