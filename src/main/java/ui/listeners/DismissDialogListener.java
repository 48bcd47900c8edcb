/*
 * On click, dismisses the dialog held in the static BaseActivity.currentDialog, so that field must
 * be set before any click arrives.
 */
package ui.listeners;

import android.view.View;

import com.meltazo.policelightsiren.BaseActivity;

public final class DismissDialogListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        BaseActivity.currentDialog.dismiss();
    }
}
