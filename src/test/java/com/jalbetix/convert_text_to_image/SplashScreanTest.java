package com.jalbetix.convert_text_to_image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowView;

@RunWith(RobolectricTestRunner.class)
public class SplashScreanTest {

    /** Starts the launcher activity as the host does and waits, up to 10 s, for the screen it opens. */
    static Intent startSplash(splash_screan[] splash) throws InterruptedException {
        ShadowView.setUseRealViewAnimations(true);
        splash[0] = Robolectric.buildActivity(splash_screan.class).setup().get();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            next = shadowOf(splash[0]).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void splashOpensMainActivityAndFinishes() throws Exception {
        splash_screan[] splash = new splash_screan[1];
        long start = System.currentTimeMillis();
        Intent next = startSplash(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(System.currentTimeMillis() - start >= 5000);
        Thread.sleep(200);
        assertTrue(splash[0].isFinishing());
    }
}
