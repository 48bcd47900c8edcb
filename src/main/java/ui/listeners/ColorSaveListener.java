package ui.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.meltazo.policelightsiren.MainActivity;

/**
 * Save in the colour dialog: the side chosen by lightSide (0 left, 1 right) takes blue (1) or
 * red (2) from the checked button, and the dialog closes.
 */
public final class ColorSaveListener implements View.OnClickListener {
    public final MainActivity activity;
    public final RadioButton radBlue;
    public final Dialog dialog;

    /**
     * radioGroup and radRed are not kept; red is simply "not blue".
     */
    public ColorSaveListener(MainActivity activity, RadioGroup radioGroup, RadioButton radRed, RadioButton radBlue, Dialog dialog) {
        this.activity = activity;
        this.radBlue = radBlue;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        int color = this.radBlue.isChecked() ? 1 : 2;
        // Any lightSide other than 0 sets the right colour.
        if (this.activity.lightSide == 0) {
            this.activity.leftColor = color;
        } else {
            this.activity.rightColor = color;
        }
        this.dialog.dismiss();
    }
}
