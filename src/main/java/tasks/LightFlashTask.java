/*
 * Alternates the two light panels every FLASH_DELAY_MS. Each run flips leftLit, paints the chosen
 * panel in its side's colour and the other panel black, then reposts itself on the activity's
 * handler. When the activity's flashing flag is cleared, the chain stops at the next run without
 * painting anything.
 */
package tasks;

import android.widget.RelativeLayout;

import com.meltazo.policelightsiren.MainActivity;
import com.meltazo.policelightsiren.R;

/**
 * MainActivity's flashing: while flashing, each run lights one panel in its colour (1 blue,
 * 2 red) and blacks the other, alternating, then posts itself again.
 */
public final class LightFlashTask implements Runnable {
    public static final long FLASH_DELAY_MS = 250;

    public final MainActivity activity;
    public boolean leftLit = false;

    public LightFlashTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        if (!mainActivity.flashing) {
            return;
        }
        // The flip comes before painting, so a new task's first run lights the left (blue) panel,
        // since leftLit goes from false to true.
        this.leftLit = !this.leftLit;
        RelativeLayout lit = this.leftLit ? mainActivity.blueLight : mainActivity.redLight;
        RelativeLayout dark = this.leftLit ? mainActivity.redLight : mainActivity.blueLight;
        int color = this.leftLit ? mainActivity.leftColor : mainActivity.rightColor;
        // Any colour code other than 1 paints red, so 2 and any other value look the same.
        lit.setBackgroundColor(mainActivity.getResources().getColor(color == 1 ? R.color.blue : R.color.red));
        dark.setBackgroundColor(mainActivity.getResources().getColor(R.color.black));
        mainActivity.handler.postDelayed(this, FLASH_DELAY_MS);
    }
}
