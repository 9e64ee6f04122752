/*
 * Folds the four DrawerLayout listener events into one offset setter, so an implementer supplies
 * only setDrawerOffset.
 */
package drawer;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * A drawer listener whose slide, open and close all reach setDrawerOffset (0 closed, 1 open).
 */
public interface DrawerSlideListener extends DrawerLayout.DrawerListener {
    void setDrawerOffset(float offset);

    @Override
    default void onDrawerSlide(View drawerView, float slideOffset) {
        // Keeps the offset within 0 to 1; a reported slide of 1.02 becomes 1 and -0.01 becomes 0.
        setDrawerOffset(Math.min(1.0f, Math.max(0.0f, slideOffset)));
    }

    @Override
    default void onDrawerOpened(View drawerView) {
        setDrawerOffset(1.0f);
    }

    @Override
    default void onDrawerClosed(View drawerView) {
        setDrawerOffset(0.0f);
    }

    @Override
    default void onDrawerStateChanged(int newState) {
    }
}
