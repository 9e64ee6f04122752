/*
 * Checks the three information screens listed in PAGES. One test checks that each toolbar is the
 * support action bar, shows the right title, and has an up button whose click asks for navigation
 * to MainActivity; a proxy of the activity client controller catches that request. The other test
 * counts fragment attachments from before onCreate. It shows that the page is added once on a
 * fresh start and only restored on recreate.
 */
package com.pelneza.mp3batakkaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.ActivityClient;
import android.app.Application.ActivityLifecycleCallbacks;
import android.app.IActivityClientController;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;
import java.util.ArrayList;

public class InfoPagesTest extends AppTestBase {
    // Each screen with its title and page text.
    private static final Object[][] PAGES = {
            {Disclaimer.class, R.string.disclaimer_app, R.string.disclaimer_text},
            {Privacy.class, R.string.privacy_title, R.string.privacy_text},
            {TermAndCon.class, R.string.terms_title, R.string.terms_text}};

    @SuppressWarnings("unchecked")
    private static ActivityController<? extends AppCompatActivity> start(Object[] page) {
        // The cast is unchecked because PAGES holds plain Objects; each row's first entry is an
        // AppCompatActivity subclass.
        return Robolectric.buildActivity((Class<? extends AppCompatActivity>) page[0]).setup();
    }

    @Test
    public void toolbarIsTitledActionBarWithUpToMain() {
        for (Object[] page : PAGES) {
            AppCompatActivity activity = start(page).get();
            Toolbar toolbar = activity.findViewById(R.id.toolbar);
            assertNotNull(activity.getSupportActionBar());
            assertEquals(activity.getString((int) page[1]), toolbar.getTitle().toString());
            // The up arrow is the toolbar's child described as navigation.
            ArrayList<View> up = new ArrayList<>();
            // Searching by the navigation content description finds the up button without
            // depending on its view class or its child index.
            toolbar.findViewsWithText(up, toolbar.getNavigationContentDescription(),
                    View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            assertEquals(1, up.size());
            // Robolectric drops navigateUpTo; a stand-in system side records its intent.
            Intent[] upTo = {null};
            ActivityClient.setActivityClientController((IActivityClientController) Proxy.newProxyInstance(
                    getClass().getClassLoader(), new Class<?>[] {IActivityClientController.class}, (p, m, a) -> {
                        if (m.getName().equals("navigateUpTo")) upTo[0] = (Intent) a[1];
                        // Every other controller call gets null, or false for methods returning
                        // boolean, because a null returned where a primitive boolean is expected
                        // would throw.
                        return m.getReturnType() == boolean.class ? Boolean.FALSE : null;
                    }));
            try {
                up.get(0).performClick();
            } finally {
                // The reset sits in finally, so a failing click cannot leave the proxy in place
                // for the next page or test.
                ActivityClient.setActivityClientController(null);
            }
            assertNotNull("no up navigation from " + page[0], upTo[0]);
            assertEquals(MainActivity.class.getName(), upTo[0].getComponent().getClassName());
        }
    }

    @Test
    public void pageIsPlacedOnFreshStartOnly() {
        // Counts the fragments attached to every activity, from before its onCreate.
        int[] attached = {0};
        // The listener is added in onActivityPreCreated, before onCreate can attach anything, so
        // the fragment restored on recreate is counted too.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(
                (ActivityLifecycleCallbacks) Proxy.newProxyInstance(getClass().getClassLoader(),
                        new Class<?>[] {ActivityLifecycleCallbacks.class}, (p, m, a) -> {
                            if (m.getName().equals("onActivityPreCreated")) {
                                ((FragmentActivity) a[0]).getSupportFragmentManager()
                                        .addFragmentOnAttachListener((fm, f) -> attached[0]++);
                            }
                            return null;
                        }));
        for (Object[] page : PAGES) {
            // The counter is reset for each page, so its counts start from zero.
            attached[0] = 0;
            ActivityController<? extends AppCompatActivity> controller = start(page);
            checkPage(controller.get(), (int) page[2]);
            assertEquals(1, attached[0]);
            // recreate restores the saved fragment, which raises the count to 2. A page added
            // again in onCreate would make it 3 and would also give the frame two children.
            controller.recreate();
            checkPage(controller.get(), (int) page[2]);
            // Only the restored page is attached; none is placed anew.
            assertEquals(2, attached[0]);
        }
    }

    private static void checkPage(AppCompatActivity activity, int text) {
        ViewGroup frame = activity.findViewById(R.id.content_frame);
        // One child in the frame plus exactly one view showing the text shows that the page is
        // present once.
        assertEquals(1, frame.getChildCount());
        ArrayList<View> shown = new ArrayList<>();
        frame.findViewsWithText(shown, activity.getString(text), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
        // These are looked up inside the frame, so they must come from the placed page and not
        // from the activity's own layout.
        assertNotNull(frame.findViewById(R.id.button));
        assertNotNull(frame.findViewById(R.id.list));
    }
}
