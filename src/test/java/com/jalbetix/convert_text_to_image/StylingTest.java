/*
 * Checks the styling controls of the preview TextView in MainActivity. Typing shows the text, and
 * the alignment, underline and size buttons change the preview's gravity, paint flags and text
 * size. The colour buttons open a ColorPickerDialog whose choice colours either the text or one
 * stop of a two-colour background gradient. The font buttons open lists of asset fonts. The pick
 * helper drives the picker through its bars, and width compares typefaces by measuring a fixed
 * string.
 */
package com.jalbetix.convert_text_to_image;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import net.margaritov.preference.colorpicker.ColorPickerDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StylingTest {
    private MainActivity activity;
    private TextView preview;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        preview = (TextView) activity.findViewById(R.id.textView);
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
    }

    /** Checks that the open picker starts at {@code seed}, then picks {@code color} and presses OK. */
    private void pick(int seed, int color) {
        // This takes the latest dialog, so it must follow the tap that opened the picker. The
        // child indices follow the picker's layout: 0 is the swatch, 1 to 3 are the red, green and
        // blue bars, and 4 is the OK button.
        ColorPickerDialog dialog = (ColorPickerDialog) ShadowDialog.getLatestDialog();
        ViewGroup bars = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        int[] seeded = new int[3];
        int[] wanted = {Color.red(color), Color.green(color), Color.blue(color)};
        for (int i = 0; i < 3; i++) {
            SeekBar bar = (SeekBar) bars.getChildAt(i + 1);
            seeded[i] = bar.getProgress();
            bar.setProgress(wanted[i]);
        }
        // The seed is compared only after every bar has been read and moved, so the bars are set
        // even when the seed check fails.
        assertArrayEquals(new int[] {Color.red(seed), Color.green(seed), Color.blue(seed)}, seeded);
        bars.getChildAt(4).performClick();
    }

    /**
     * Measures a fixed string at size 40 with the given typeface. Equal widths are taken as the
     * same font, and different widths as a change of font.
     */
    private static float width(Typeface face) {
        Paint paint = new Paint();
        paint.setTextSize(40);
        paint.setTypeface(face);
        return paint.measureText("Convert Text to Image");
    }

    @Test
    public void typingShowsTheTextInThePreview() {
        // The preview stays hidden until some text is typed.
        assertEquals(View.GONE, preview.getVisibility());
        ((TextView) activity.findViewById(R.id.editText)).setText("Hello");
        assertEquals("Hello", preview.getText().toString());
        assertEquals(View.VISIBLE, preview.getVisibility());
        assertEquals(Color.WHITE, preview.getCurrentTextColor());
        // The default font is expected to be rawy.ttf from the assets.
        assertEquals(width(Typeface.createFromAsset(activity.getAssets(), "rawy.ttf")), width(preview.getTypeface()), 0);
    }

    @Test
    public void alignmentButtonsSetGravity() {
        int[][] cases = {{R.id.imageButtonCenter, Gravity.CENTER_HORIZONTAL},
                {R.id.imageButtonRight, Gravity.END}, {R.id.imageButtonLeft, Gravity.START}};
        for (int[] c : cases) {
            tap(c[0]);
            // Only the horizontal part of the gravity is compared, so vertical bits set by the
            // layout don't matter. The cases run one after another on the same preview.
            assertEquals(c[1], preview.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
        }
    }

    @Test
    public void underlineTogglesOnlyItsFlag() {
        int flags = preview.getPaintFlags();
        tap(R.id.imageButtonUnderline);
        // Every other paint flag must stay as it was, and a second tap clears only the underline
        // bit.
        assertEquals(flags | Paint.UNDERLINE_TEXT_FLAG, preview.getPaintFlags());
        tap(R.id.imageButtonUnderline);
        assertEquals(flags, preview.getPaintFlags());
    }

    @Test
    public void eachSizeTapAppliesOneStep() {
        // Sizes are in sp, so they are scaled by scaledDensity to compare with the pixel value
        // from getTextSize. Starting at 20 sp, increase gives 21, another increase and a decrease
        // give 21 again, and a final decrease gives 20.
        float sp = activity.getResources().getDisplayMetrics().scaledDensity;
        tap(R.id.imageButtonIncrease);
        assertEquals(21 * sp, preview.getTextSize(), 0.01);
        tap(R.id.imageButtonIncrease);
        tap(R.id.imageButtonDecrease);
        assertEquals(21 * sp, preview.getTextSize(), 0.01);
        tap(R.id.imageButtonDecrease);
        assertEquals(20 * sp, preview.getTextSize(), 0.01);
    }

    @Test
    public void pickedTextColourColoursThePreview() {
        tap(R.id.imageButtonTcolor);
        // The picker opens on the current text colour: white the first time, then the colour
        // picked before.
        pick(Color.WHITE, Color.rgb(10, 200, 30));
        assertEquals(Color.rgb(10, 200, 30), preview.getCurrentTextColor());
        tap(R.id.imageButtonTcolor);
        pick(Color.rgb(10, 200, 30), Color.BLUE);
        assertEquals(Color.BLUE, preview.getCurrentTextColor());
    }

    @Test
    public void backgroundStopsMakeAGradient() {
        tap(R.id.imageButtonBKcolor);
        // The first tap shows the colour-stop row with both stop buttons.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearlayout_color).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imageButtonBKc2).getVisibility());
        tap(R.id.imageButtonBKc1);
        // Stop one starts at #E23E57 and stop two at #522546, and picking yellow for stop one
        // leaves stop two unchanged.
        pick(Color.parseColor("#E23E57"), Color.YELLOW);
        GradientDrawable g = (GradientDrawable) preview.getBackground();
        assertEquals(GradientDrawable.Orientation.TOP_BOTTOM, g.getOrientation());
        // The colours run from top to bottom: stop one first, then stop two.
        assertArrayEquals(new int[] {Color.YELLOW, Color.parseColor("#522546")}, g.getColors());
        tap(R.id.imageButtonBKc2);
        pick(Color.parseColor("#522546"), Color.GREEN);
        assertArrayEquals(new int[] {Color.YELLOW, Color.GREEN}, ((GradientDrawable) preview.getBackground()).getColors());
        tap(R.id.imageButtonBKcolor);
        assertEquals(View.GONE, activity.findViewById(R.id.linearlayout_color).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.imageButtonBKc1).getVisibility());
    }

    @Test
    public void fontListsApplyTheirFonts() {
        tap(R.id.imageButtonFont);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.buttonEfont).getVisibility());
        // These are the font files behind the two list buttons, in the order their dialogs list
        // them.
        String[][] lists = {{"sedgwickavedisplay.ttf", "greatvibes.ttf", "caveatbrush.ttf", "pacifico.ttf", "rawy.ttf"},
                {"abdosalem.ttf", "bustanbold.ttf", "aqlaam.otf", "rawy.ttf"}};
        int[] buttons = {R.id.buttonEfont, R.id.buttonAfont};
        for (int l = 0; l < 2; l++) {
            for (int pos = 0; pos < lists[l].length; pos++) {
                // Each pick must change the font. This holds because every item differs from the
                // one before it: the first item differs from the rawy.ttf default, and the second
                // list starts with a different font than the one the first list ends on.
                float before = width(preview.getTypeface());
                tap(buttons[l]);
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                assertEquals(lists[l].length, dialog.getListView().getAdapter().getCount());
                shadowOf(dialog).clickOnItem(pos);
                float after = width(Typeface.createFromAsset(activity.getAssets(), lists[l][pos]));
                assertEquals(after, width(preview.getTypeface()), 0);
                assertNotEquals(before, after);
            }
        }
        // A second tap on the font button hides the font panel.
        tap(R.id.imageButtonFont);
        assertEquals(View.GONE, activity.findViewById(R.id.layoutFont).getVisibility());
    }
}
