/*
 * Checks that a launcher start ends on MainActivity, with the drawer present and the music title
 * on the first button.
 */
package com.pelneza.mp3batakkaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.Button;

import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Test;

public class AppStartTest extends AppTestBase {
    @Test
    public void launcherReachesMainActivityWithDrawerAndButtons() throws Exception {
        MainActivity main = AppLauncher.launch();
        assertNotNull(main);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        assertNotNull(drawer);
        // This relies on the layout order: the button sits right after the toolbar, in the same
        // parent.
        Button first = (Button) ((android.view.ViewGroup) main.toolbar.getParent()).getChildAt(1);
        assertEquals(main.getString(R.string.titleMusic), first.getText().toString());
    }
}
