/*
 * Common base for the app's screens. At creation it forces landscape and immersive mode, and each
 * onStart records the screen in the static currentActivity. It also holds one shared dialog in the
 * static currentDialog. onCreateDialog first dismisses the held dialog and then builds a
 * replacement, which showPremiumOffer builds and shows. Back handling and showMain act on
 * currentActivity rather than on the instance they are called on, so they depend on onStart having
 * run.
 */
package com.meltazo.policelightsiren;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import session.AppSession;
import ui.listeners.DismissDialogListener;

public class BaseActivity extends Activity {
    /**
     * Set in every onStart, so it names the screen started last. It stays null until the first
     * start, and until then back presses go to the default handling.
     */
    public static BaseActivity currentActivity = null;
    public final String appTitle = "PoliceLightGo - sampledev";

    /**
     * Static, so all screens share one dialog reference; each onCreateDialog call dismisses it and
     * replaces it.
     */
    public static Dialog currentDialog;

    /**
     * Text for the warning dialog, read when id 1 or 11 builds it, so it must be set before that
     * call.
     */
    public String warningText;
    public AdView adView;

    @Override
    public void onBackPressed() {

        if (BaseActivity.currentActivity != null) {
            if (BaseActivity.currentActivity instanceof MainActivity) {
                // Leaving the main screen drops the shared session and ends the whole process
                // instead of returning to an earlier screen.
                AppSession.getInstance().getClass();
                AppSession.instance = null;

                System.runFinalizersOnExit(true);
                System.exit(0);
                android.os.Process.killProcess(android.os.Process.myPid());
            }
            // Other screens finish their parent, if there is one, then the recorded screen and
            // then this one, which may differ from it.
            if (BaseActivity.currentActivity.getParent() != null) {
                BaseActivity.currentActivity.getParent().finish();
            }
            BaseActivity.currentActivity.finish();
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Every screen starts here, in landscape and immersive mode.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getApplicationContext();
    }

    @Override
    public final Dialog onCreateDialog(int id) {
        try {
            // On the first call currentDialog is null; the resulting exception is caught and
            // ignored, as is any other failure to dismiss.
            currentDialog.dismiss();
            currentDialog = null;
        } catch (Exception ex) {
        }

        // Ids 11 and 1 build the same warning dialog, whose close button dismisses it; any other id
        // falls through and returns the old dialog reference, now dismissed and cleared to null.
        switch (id) {
            case 0:
                // Shown at once, with no title, indeterminate and cancelable.
                currentDialog = ProgressDialog.show(this, null, "Please wait...", true, true);
                return currentDialog;
            case 11:
                currentDialog = new Dialog(this);
                currentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                currentDialog.setContentView(R.layout.warning_app_layout);
                currentDialog.setCancelable(true);

                TextView txtWC = (TextView) currentDialog.findViewById(R.id.txtWarning);
                txtWC.setText(warningText);
                Button wClose = (Button) currentDialog.findViewById(R.id.btnWarningClose);
                wClose.setOnClickListener(new DismissDialogListener());
                break;
            case 1:
                currentDialog = new Dialog(this);
                currentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                currentDialog.setContentView(R.layout.warning_app_layout);
                currentDialog.setCancelable(true);

                TextView txtWP = (TextView) currentDialog.findViewById(R.id.txtWarning);
                txtWP.setText(warningText);
                Button bClose = (Button) currentDialog.findViewById(R.id.btnWarningClose);
                bClose.setOnClickListener(new DismissDialogListener());
                break;

        }
        // Dialogs for ids 1 and 11 are only built here, and the caller must show them, as
        // showPremiumOffer does.
        return currentDialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        BaseActivity.currentActivity = this;
    }

    public void showMain(View view) {

        // Finishes the recorded screen; CLEAR_TOP then brings an existing MainActivity forward and
        // finishes any screens above it.
        BaseActivity.currentActivity.finish();

        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

    }

    public void showPremiumOffer(View view) {
        try {
            currentDialog.dismiss();
            currentDialog = null;
        } catch (Exception ex) {
        }

        // Builds the warning dialog from the current warningText, then shows the new
        // currentDialog.
        onCreateDialog(11);
        currentDialog.show();
    }
}
