/*
 * Checks MainActivity's startup and menus. A stored launch count is incremented on each start, and
 * each light panel gets half the screen width. The about dialog shows the version, and its rating
 * button opens the store details page. The premium offer shows a warning dialog that its close
 * button dismisses. showMain starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.meltazo.policelightsiren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void secondStartCountsItselfAndSplitsTheScreen() {
        app.getSharedPreferences("isPr3mu", 0).edit().putInt("isPr3mu", 1).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The stored count of 1 becomes 2, both in premiumLevel and in the preference, so the
        // increment is saved during startup.
        assertEquals(2, activity.premiumLevel);
        assertEquals(2, app.getSharedPreferences("isPr3mu", 0).getInt("isPr3mu", 0));
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // This is integer division: on a 321-pixel-wide screen each panel is 160 pixels wide, and
        // one pixel is left over.
        assertEquals(dm.widthPixels / 2, activity.blueLight.getLayoutParams().width);
        assertEquals(dm.widthPixels / 2, activity.redLight.getLayoutParams().width);
    }

    @Test
    public void aboutShowsTheVersionAndOpensItsLinks() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.btnAbout).performClick();
        Dialog about = ShadowDialog.getLatestDialog();
        assertEquals("1.0.1", ((TextView) about.findViewById(R.id.txtVersion)).getText().toString());

        about.findViewById(R.id.btnRating2).performClick();
        // Rating starts an intent whose data is the store details URI for this package.
        assertEquals(Uri.parse("market://details?id=com.meltazo.policelightsiren"), shadowOf(activity).getNextStartedActivity().getData());
        // No app here opens the privacy page, so nothing starts.
        about.findViewById(R.id.btnPrivacyPolicy).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        about.findViewById(R.id.btnAboutClose).performClick();
        assertFalse(about.isShowing());
    }

    @Test
    public void premiumOfferShowsTheWarningDialogAndShowMainClearsToMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both handlers get null for their View argument, so the test passes only if they ignore
        // it.
        activity.showPremiumOffer(null);
        // The warning dialog is read from BaseActivity's static currentDialog, not from
        // ShadowDialog.
        Dialog warning = BaseActivity.currentDialog;
        assertTrue(warning.isShowing());
        warning.findViewById(R.id.btnWarningClose).performClick();
        assertFalse(warning.isShowing());

        activity.showMain(null);
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Only the CLEAR_TOP bit is checked, so other flags may be set as well.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
