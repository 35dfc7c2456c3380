/*
 * Checks the launcher activity splash_screan on the real clock. After at least five seconds it
 * starts MainActivity and finishes, while backing out during the wait starts nothing. The two
 * static helpers are shared with StartApp.
 */
package com.jalbetix.convert_text_to_image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowView;

@RunWith(RobolectricTestRunner.class)
public class SplashScreanTest {

    /** Starts the launcher activity as the host does: with view animations run as on a device. */
    static splash_screan startSplash() {
        // This static setting turns on real view animations for activities built after it.
        ShadowView.setUseRealViewAnimations(true);
        return Robolectric.buildActivity(splash_screan.class).setup().get();
    }

    /** Waits, up to 10 s, for the activity that the splash asks for. */
    static Intent nextActivity(splash_screan splash) throws InterruptedException {
        Intent next = null;
        // Polls every 100 ms, up to 100 times, so the splash's delayed start is seen soon after it
        // happens. If nothing starts within about 10 s, the result is null.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            next = shadowOf(splash).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void splashOpensMainActivityAndFinishes() throws Exception {
        long start = System.currentTimeMillis();
        splash_screan splash = startSplash();
        Intent next = nextActivity(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The next activity must not arrive earlier than 5000 ms of wall time after the start.
        assertTrue(System.currentTimeMillis() - start >= 5000);
        // The short extra wait lets the finish that follows the start take effect.
        Thread.sleep(200);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backDuringSplashOpensNothing() throws Exception {
        ShadowView.setUseRealViewAnimations(true);
        ActivityController<splash_screan> controller = Robolectric.buildActivity(splash_screan.class).setup();
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        // Sleeping past the 5 s delay shows that back and destroy left no pending start.
        Thread.sleep(6000);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
