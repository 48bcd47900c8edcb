/*
 * Drives MainActivity's buttons through Robolectric and checks their effects. The torch toggles a
 * shadow camera's flash and is off once the activity is destroyed. Hiding the controls is free on
 * a first start. After a failed rewarded ad load, a third-start user with no credit can still hide
 * the controls, and the stored credit stays untouched. Exit finishes the activity and calls
 * System.exit(0), and back finishes a plain BaseActivity.
 */
package com.meltazo.policelightsiren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.view.View;

import com.google.android.gms.ads.LoadAdError;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import ui.listeners.RewardedAdLoadListener;

@RunWith(RobolectricTestRunner.class)
public class ControlsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void torchButtonSwitchesTheFlash() {
        CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(camera).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        // Camera "0" is the one whose torch mode the assertions read back. It reports a flash
        // unit, and the package manager reports the flash feature.
        shadowOf(app.getSystemService(CameraManager.class)).addCamera("0", camera);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        View torch = controller.get().findViewById(R.id.btnTorch);

        torch.performClick();
        assertTrue(shadowOf(app.getSystemService(CameraManager.class)).getTorchMode("0"));
        torch.performClick();
        assertFalse(shadowOf(app.getSystemService(CameraManager.class)).getTorchMode("0"));
        // The third click turns the torch on again, so the last assertion shows that tearing the
        // activity down switches it off.
        torch.performClick();
        controller.pause().stop().destroy();
        assertFalse(shadowOf(app.getSystemService(CameraManager.class)).getTorchMode("0"));
    }

    private static boolean controlsShow(MainActivity activity) {
        return activity.findViewById(R.id.layButton).getVisibility() == View.VISIBLE
                && activity.findViewById(R.id.relAds).getVisibility() == View.VISIBLE;
    }

    @Test
    public void hidingIsFreeOnAFirstStartAndBackShowsTheControls() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.btnLight).performClick();
        activity.findViewById(R.id.btnFullScreen).performClick();
        assertFalse(controlsShow(activity));
        assertEquals(0, activity.adCredit);

        activity.onBackPressed();
        assertTrue(controlsShow(activity));
    }

    @Test
    public void hidingOnAThirdStartWithNoCreditWatchesARewardedAd() {
        // A stored launch count of 2 makes this start the third, since MainScreenTest shows that
        // each start adds one.
        app.getSharedPreferences("isPr3mu", 0).edit().putInt("isPr3mu", 2).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.btnLight).performClick();

        // Giving the listener a no-fill error makes the rewarded ad fail to load, and the controls
        // must still be showing afterwards.
        new RewardedAdLoadListener(activity).onAdFailedToLoad(new LoadAdError(3, "No fill"));
        assertTrue(controlsShow(activity));

        activity.findViewById(R.id.btnFullScreen).performClick();
        assertFalse(controlsShow(activity));
        // Reading with a default of -1 and getting 0 shows the preference key was written, and
        // both the stored and the in-memory credit stay 0.
        assertEquals(0, app.getSharedPreferences("isplayCo", 0).getInt("isplayCo", -1));
        assertEquals(0, activity.adCredit);
    }

    @Test
    @SuppressWarnings("removal")
    public void exitFinishesAndEndsTheProcess() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A one-element array lets the anonymous class record the status. If it stays -1, exit was
        // never called.
        int[] status = {-1};
        // The security manager turns System.exit into a SecurityException that records the status,
        // so the test JVM survives. Its checkPermission is empty so that no other permission check
        // fails.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit");
            }
        });
        try {
            activity.findViewById(R.id.btnExit).performClick();
            // This is reached only if the click returns normally, which means exit was never
            // called.
            fail("the process goes on");
        } catch (SecurityException expected) {
        } finally {
            // Removing the manager in finally keeps it from reaching later tests even when an
            // assertion fails.
            System.setSecurityManager(null);
        }
        assertTrue(activity.isFinishing());
        assertEquals(0, status[0]);
    }

    @Test
    public void backOnAnotherScreenFinishesIt() {
        // A bare BaseActivity finishes when back is pressed.
        BaseActivity screen = Robolectric.buildActivity(BaseActivity.class).setup().get();
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
