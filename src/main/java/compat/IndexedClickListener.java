/*
 * Toggles the start drawer of the DrawerLayout that the given DrawerToggleHelper holds, reading it
 * again at each tap.
 */
package compat;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import activities.DrawerToggleHelper;

/**
 * The toolbar's navigation button: opens the start drawer, or closes it when it is open.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int kind;
    public final DrawerToggleHelper toggle;

    public IndexedClickListener(int kind, DrawerToggleHelper toggle) {
        this.kind = kind;
        this.toggle = toggle;
    }

    @Override
    public void onClick(View view) {
        DrawerLayout drawerLayout = toggle.drawerLayout;
        // The state is checked at each tap, so a drawer opened by swiping is closed by the next
        // tap instead of being opened again.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }
}
