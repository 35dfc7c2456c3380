/*
 * Checks saving the preview as an image. With write permission granted, tapping save should put
 * one PNG in Pictures/CTTI, show a toast and post a notification. Without the permission, the
 * activity requests it with code 100 and saves only after a granted answer comes back. setUp types
 * text so the preview has something to draw, and saved() reads the folder back. The answer helper
 * delivers a permission result the way the platform does, through the result of the request
 * activity, rather than by calling the callback directly.
 */
package com.jalbetix.convert_text_to_image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SaveImageTest {
    /**
     * This is the one permission the save path needs. It also serves as the names array in
     * simulated permission results.
     */
    private static final String[] WRITE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private MainActivity activity;
    /**
     * The tests expect images in this folder, and it matches the path the save-path menu dialog
     * shows.
     */
    private final File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "CTTI");

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.editText)).setText("Hello");
        // Runs whatever the text change posted to the main looper before a test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the open permission request as the platform does, through the activity's result. */
    private void answer(int result) {
        // The permission request leaves an entry in the started-for-result queue, and this takes
        // it out so it can be answered. If no request is pending, the queue gives null and reading
        // intent throws.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // These two extras carry the permission names and their grant results. receiveResult hands
        // them to the activity as the result of its permission request.
        Intent data = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", WRITE)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {result});
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, data);
    }

    /**
     * listFiles gives null while the folder doesn't exist, which is the case before any save, so
     * null reads as no files.
     */
    private File[] saved() {
        File[] files = folder.listFiles();
        return files == null ? new File[0] : files;
    }

    @Test
    public void saveWritesThePreviewAsPngAndNotifies() {
        // Granting the permission up front lets the click save straight away, with no request.
        shadowOf(activity.getApplication()).grantPermissions(WRITE);
        activity.findViewById(R.id.button).performClick();

        File[] files = saved();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().matches("img_\\d+\\.png"));
        TextView preview = (TextView) activity.findViewById(R.id.textView);
        Bitmap png = BitmapFactory.decodeFile(files[0].getPath());
        // The saved bitmap is expected to match the preview's laid-out size pixel for pixel.
        assertEquals(preview.getWidth(), png.getWidth());
        assertEquals(preview.getHeight(), png.getHeight());
        // Counts pure white pixels. The typed text is white (see StylingTest), so more than 20 of
        // them shows the text was drawn and the image is not only background.
        int white = 0;
        for (int x = 0; x < png.getWidth(); x++) {
            for (int y = 0; y < png.getHeight(); y++) {
                white += png.getPixel(x, y) == Color.WHITE ? 1 : 0;
            }
        }
        assertTrue("the text is drawn", white > 20);
        assertNull(((ImageView) activity.findViewById(R.id.imageView)).getDrawable());
        assertEquals("Save Successfully", ShadowToast.getTextOfLatestToast());

        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // The save notification is expected under id 1; getNotification gives null for an id that
        // was never posted.
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals("Path: " + files[0].getAbsolutePath(), notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull(notification.extras.getParcelable(Notification.EXTRA_PICTURE));
        assertNotNull(notification.contentIntent);
    }

    @Test
    public void saveWithoutPermissionAsksAndSavesOnGrant() {
        activity.findViewById(R.id.button).performClick();
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // 100 is the request code the activity is expected to use for this request.
        assertEquals(100, request.requestCode);
        assertEquals(WRITE[0], request.requestedPermissions[0]);
        // Nothing is written while the request is still pending.
        assertEquals(0, saved().length);

        // The permission is granted before the answer is delivered, so any permission check in the
        // result handler also sees it granted.
        shadowOf(activity.getApplication()).grantPermissions(WRITE);
        answer(PackageManager.PERMISSION_GRANTED);
        assertEquals(1, saved().length);
    }

    @Test
    public void deniedPermissionIsAskedAgainUntilDeniedForGood() {
        activity.findViewById(R.id.button).performClick();
        PermissionsRequest first = shadowOf(activity).getLastRequestedPermission();
        // With the rationale flag true, a denial is expected to lead to a new request, which shows
        // up as a different request object.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE[0], true);
        answer(PackageManager.PERMISSION_DENIED);
        PermissionsRequest second = shadowOf(activity).getLastRequestedPermission();
        assertNotSame(first, second);

        // With the flag false, the denial counts as final: the last request stays the same object
        // and nothing is saved.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE[0], false);
        answer(PackageManager.PERMISSION_DENIED);
        assertSame(second, shadowOf(activity).getLastRequestedPermission());
        assertEquals(0, saved().length);
    }
}
