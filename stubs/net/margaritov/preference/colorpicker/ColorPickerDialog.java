/*
 * Stand-in for the colour picker library (net.margaritov.preference.colorpicker), which no
 * registry reachable here serves. Own code, written from this app's calls: a dialog with a
 * swatch and red, green and blue bars; OK hands the chosen colour to the listener.
 */
package net.margaritov.preference.colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * The library's dialog picks colours with a hue and saturation panel and is confirmed by tapping
 * the new-colour panel. This class instead uses three 0–255 bars and an OK button, and keeps alpha
 * from the initial colour with no alpha slider.
 */
public class ColorPickerDialog extends Dialog implements SeekBar.OnSeekBarChangeListener {

    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    private final View swatch;
    private final SeekBar red, green, blue;
    private final int alpha;
    private OnColorChangedListener listener;

    public ColorPickerDialog(Context context, int initialColor) {
        super(context);
        alpha = Color.alpha(initialColor);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        swatch = new View(context);
        swatch.setMinimumHeight(96);
        layout.addView(swatch);
        red = bar(layout, Color.red(initialColor));
        green = bar(layout, Color.green(initialColor));
        blue = bar(layout, Color.blue(initialColor));
        Button ok = new Button(context);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onColorChanged(getColor());
                }
                dismiss();
            }
        });
        layout.addView(ok);
        setContentView(layout);
        swatch.setBackgroundColor(getColor());
    }

    private SeekBar bar(LinearLayout layout, int value) {
        SeekBar bar = new SeekBar(getContext());
        bar.setMax(255);
        bar.setProgress(value);
        bar.setOnSeekBarChangeListener(this);
        layout.addView(bar);
        return bar;
    }

    private int getColor() {
        return Color.argb(alpha, red.getProgress(), green.getProgress(), blue.getProgress());
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        swatch.setBackgroundColor(getColor());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
