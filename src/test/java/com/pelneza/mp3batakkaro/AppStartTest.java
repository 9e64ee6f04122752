package com.pelneza.mp3batakkaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherReachesMainActivityWithDrawerAndButtons() {
        MainActivity main = AppLauncher.launch();
        assertNotNull(main);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        assertNotNull(drawer);
        Button first = (Button) ((android.view.ViewGroup) main.toolbar.getParent()).getChildAt(1);
        assertEquals(main.getString(R.string.titleMusic), first.getText().toString());
    }
}
