/*
 * Sounds the activity's horn on ACTION_DOWN and stops it on ACTION_UP. Moves and every other
 * action are ignored.
 */
package ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.meltazo.policelightsiren.MainActivity;

/**
 * The horn button: it sounds while pressed.
 */
public final class HornTouchListener implements View.OnTouchListener {
    public final MainActivity activity;

    public HornTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.activity.playHorn();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            this.activity.stopHorn();
        }
        // Returning true consumes the down event, so the view keeps receiving the matching up
        // event.
        return true;
    }
}
