/*
 * Touch listener for the two light images, where mode selects which side a press applies to. With
 * the UI hidden, the light works as a press-and-hold horn: down plays it and up stops it. With the
 * UI shown, a press records the side, resets colors, shows the light as off and opens the color
 * dialog. Down and up events are consumed; other actions return false.
 */
package ui.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.meltazo.policelightsiren.MainActivity;
import com.meltazo.policelightsiren.R;

public final class LightTouchListener implements View.OnTouchListener {
    /**
     * Mode 0 sets lightSide to 1 and any other value sets it to 0; apart from that side number the
     * two branches behave the same.
     */
    public final int mode;
    public final MainActivity activity;
    public final ImageView imageView;

    public LightTouchListener(MainActivity activity, ImageView view, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.imageView = view;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (this.mode) {
            case 0: {
                int action = event.getAction();
                MainActivity mainActivity = this.activity;
                // With the UI hidden a press starts the horn.
                // Otherwise it resets colors, turns this light off and opens the color picker.
                if (action == MotionEvent.ACTION_DOWN) {
                    if (mainActivity.uiHidden == 1) {
                        mainActivity.playHorn();
                    } else {
                        // lightSide is set before the dialog opens so the chosen color applies to
                        // this side.
                        mainActivity.lightSide = 1;
                        mainActivity.resetColors();
                        this.imageView.setImageResource(R.mipmap.light_off);
                        mainActivity.showColorDialog();
                    }
                } else if (action == MotionEvent.ACTION_UP) {
                    if (mainActivity.uiHidden == 1) {
                        mainActivity.stopHorn();
                    }
                } else {
                    // Moves, cancels and other actions are left unconsumed.
                    return false;
                }
                return true;
            }
            default: {
                int action = event.getAction();
                MainActivity mainActivity = this.activity;
                if (action == MotionEvent.ACTION_DOWN) {
                    if (mainActivity.uiHidden == 1) {
                        mainActivity.playHorn();
                    } else {
                        mainActivity.lightSide = 0;
                        mainActivity.resetColors();
                        this.imageView.setImageResource(R.mipmap.light_off);
                        mainActivity.showColorDialog();
                    }
                    return true;
                }
                if (action == MotionEvent.ACTION_UP) {
                    if (mainActivity.uiHidden == 1) {
                        mainActivity.stopHorn();
                    }
                    return true;
                }
                return false;
            }
        }
    }
}
