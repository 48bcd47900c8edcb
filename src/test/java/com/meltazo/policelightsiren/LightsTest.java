/*
 * Checks MainActivity's light panels. The light button starts the alternating blue/black and
 * black/red flash, switches its icon and shows the full-screen button. A second press blacks out
 * both panels and hides that button again. Touching a panel stops the flash and opens a colour
 * dialog for that side. Save applies the checked colour, and cancel keeps the old one.
 */
package com.meltazo.policelightsiren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import tasks.LightFlashTask;

@RunWith(RobolectricTestRunner.class)
public class LightsTest {
    private MainActivity activity;
    private ImageView btnLight;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        btnLight = activity.findViewById(R.id.btnLight);
    }

    private static int colorOf(View panel) {
        return ((ColorDrawable) panel.getBackground()).getColor();
    }

    private void nextFlash() {
        // Advancing the main looper by one FLASH_DELAY_MS runs the next flash, because each run
        // posts the following one that far ahead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LightFlashTask.FLASH_DELAY_MS));
    }

    @Test
    public void lightButtonFlashesThePanelsInTurnAndStops() {
        View fullScreen = activity.findViewById(R.id.btnFullScreen);
        btnLight.performClick();
        // idle runs only tasks that are already due, so the first flash is posted without delay
        // and has already painted the left panel blue.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.BLUE, colorOf(activity.blueLight));
        assertEquals(Color.BLACK, colorOf(activity.redLight));
        nextFlash();
        assertEquals(Color.BLACK, colorOf(activity.blueLight));
        assertEquals(Color.RED, colorOf(activity.redLight));
        assertEquals(R.mipmap.light_on, shadowOf(btnLight.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, fullScreen.getVisibility());

        // After the second press, the next scheduled run finds flashing false and returns, so the
        // black seen below comes from the stop itself.
        btnLight.performClick();
        nextFlash();
        assertEquals(Color.BLACK, colorOf(activity.blueLight));
        assertEquals(Color.BLACK, colorOf(activity.redLight));
        assertEquals(R.mipmap.light_off, shadowOf(btnLight.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, fullScreen.getVisibility());
    }

    /** The colour that a flashing panel shows in whichever of the next two phases lights it. */
    private int litColorOf(View panel) {
        // Two samples taken one delay apart cover both phases, so the panel's own colour shows up
        // in one of them whichever phase the flash is in.
        shadowOf(Looper.getMainLooper()).idle();
        int color = colorOf(panel);
        nextFlash();
        // Black in the first sample means the other panel was lit, so the second sample gives this
        // panel's colour.
        return color != Color.BLACK ? color : colorOf(panel);
    }

    private Dialog touch(View panel) {
        // Only ACTION_DOWN is sent, and the most recently shown dialog is returned.
        panel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void touchingAPanelChoosesItsColour() {
        btnLight.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = touch(activity.redLight);
        // Opening the colour dialog clears the activity's flashing flag.
        assertFalse(activity.flashing);
        // The right panel's dialog names its side and preselects its current colour, which is red
        // by default.
        assertTrue(((TextView) dialog.findViewById(R.id.txtChooseTitle)).getText().toString().contains("RIGHT"));
        assertTrue(((RadioButton) dialog.findViewById(R.id.rBtnRed)).isChecked());
        dialog.findViewById(R.id.rBtnBlue).performClick();
        dialog.findViewById(R.id.btnColorSave).performClick();
        assertFalse(dialog.isShowing());

        btnLight.performClick();
        // Restarting the lights shows that the saved choice turned the right panel blue.
        assertEquals(Color.BLUE, litColorOf(activity.redLight));

        dialog = touch(activity.blueLight);
        dialog.findViewById(R.id.rBtnRed).performClick();
        dialog.findViewById(R.id.btnColorCancel).performClick();
        // Red is checked, but cancel discards the choice, so leftColor stays 1, which is blue.
        assertFalse(dialog.isShowing());
        assertEquals(1, activity.leftColor);
    }
}
