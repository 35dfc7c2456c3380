package com.jalbetix.convert_text_to_image;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start under the host, Robolectric: does what a device's launcher does. It starts the
 * launcher activity, waits for the activity it asks for, starts that one from the same intent and
 * writes each screen to target/ as PNG. Run with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        splash_screan splash = SplashScreanTest.startSplash();
        Intent next = SplashScreanTest.nextActivity(splash);
        // Taken after the wait, so the splash is in its final state.
        screenshot(splash, "splash_screan");
        // MainActivity is built from the splash's own intent, so anything the splash put in it
        // reaches MainActivity.
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        System.out.println("Reached " + main.getClass().getName());
        screenshot(main, "MainActivity");
    }

    static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so the window must already be laid out by
        // setup().
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // The host draws no frames of its own, so the screen is shown as its animations leave it.
        endAnimations(root);
        root.draw(new Canvas(bitmap));
        // Relative to the working directory; target must already exist, or FileOutputStream
        // throws.
        File file = new File("target", name + ".png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot of " + name + ": " + file);
    }

    private static void endAnimations(View view) {
        view.clearAnimation();
        // Visits every descendant depth-first; clearAnimation ends view animations only, not
        // property animators.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            endAnimations(((ViewGroup) view).getChildAt(i));
        }
    }
}
