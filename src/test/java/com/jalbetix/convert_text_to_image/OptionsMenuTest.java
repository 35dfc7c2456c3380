/*
 * Drives the main activity's options menu under Robolectric and checks what each entry does. The
 * save-path and about entries open a support AlertDialog, which checkDialogAndClose inspects and
 * then dismisses. The share entry starts a chooser wrapping a plain-text send intent. The contact
 * entry opens a three-item list whose items start an email or a view intent. Each test gets a
 * freshly set-up activity from setUp, and started activities are read from the shadow's queue,
 * which gives null when nothing was started.
 */
package com.jalbetix.convert_text_to_image;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OptionsMenuTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Checks the open support dialog's title and message, then closes it with its "ok" button. */
    private void checkDialogAndClose(String title, String message) {
        // getLatestDialog returns the most recently shown dialog, so this must run right after the
        // menu tap that opens it. The cast holds only when the app shows the support-library
        // AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("ok", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // The button's dismissal is posted to the main looper, so idling runs it before isShowing
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    /**
     * Opens the contact entry, checks that its list has three items and taps the item at pos. It
     * returns the intent that tap started, or null if none was started. Going by the tests below,
     * 0 is email and 1 and 2 are the two link items.
     */
    private Intent contact(int pos) {
        shadowOf(activity).clickMenuItem(R.id.menu_3);
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(3, dialog.getListView().getAdapter().getCount());
        shadowOf(dialog).clickOnItem(pos);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void savePathShowsTheFolderImagesAreSavedIn() {
        shadowOf(activity).clickMenuItem(R.id.menu_1);
        checkDialogAndClose("Save Path", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/CTTI/");
    }

    @Test
    public void aboutShowsAuthorAndVersion() {
        shadowOf(activity).clickMenuItem(R.id.menu_4);
        checkDialogAndClose("Convert Text to Image", "Programming by:Sam Doe\n Version:1.0");
    }

    @Test
    public void shareOffersTheAppLink() {
        shadowOf(activity).clickMenuItem(R.id.menu_2);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Shere", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("App:Convert Text to Image\nhttps://play.google.com/store/apps/details?id=com.jalbetix.convert_text_to_image",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void contactByEmailSendsOrSaysThereIsNoApp() {
        Intent email = contact(0);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("message/rfc822", email.getType());
        assertArrayEquals(new String[] {"contact@mail.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));

        // With activity checks on, startActivity fails when no installed activity resolves the
        // intent. The app is expected to handle that by showing a toast, so no intent is recorded
        // and contact returns null.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertNull(contact(0));
        assertEquals("Sorry!\n No E_mail Appliction", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void telegramAndInstagramOpenOnlyWhenAnAppCanShowThem() {
        String[] links = {"https://telegram.me/app_dev", "https://www.instagram.com/app_dev"};
        for (int i = 0; i < 2; i++) {
            // Activity checks are off here, so a null result means the app itself looked for a
            // handler, found none and started nothing.
            assertNull(contact(i + 1));
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(links[i]));
            ResolveInfo browser = new ResolveInfo();
            browser.activityInfo = new ActivityInfo();
            browser.activityInfo.packageName = "org.example.browser";
            browser.activityInfo.name = "Browser";
            // Registering a browser for exactly this view intent makes the app's lookup succeed,
            // so the second tap starts it. Each registration lasts for the rest of the loop, but
            // each pass uses its own link.
            shadowOf(activity.getPackageManager()).addResolveInfoForIntent(view, browser);
            Intent started = contact(i + 1);
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(links[i], started.getDataString());
        }
    }
}
