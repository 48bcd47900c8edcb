package com.meltazo.policelightsiren;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app in Robolectric as a launcher does (`mvn -q test -Dtest=LaunchApp`): the
 * manifest's MAIN/LAUNCHER activity first, then each activity that the shown one starts, until one
 * stays resumed. It prints which screen is showing.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    /**
     * Robolectric's networks have no type names, which a device's have: give them theirs.
     */
    public static void nameNetworks() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        for (NetworkInfo info : connectivity.getAllNetworkInfo()) {
            // Code that reads a network's type name then gets the same one a device would give.
            ReflectionHelpers.setField(info, "mTypeName", ConnectivityManager.getNetworkTypeName(info.getType()));
        }
    }

    @Test
    public void launch() throws Exception {
        nameNetworks();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // If the manifest declares no launcher activity, this is null and the next line throws
        // NullPointerException.
        ResolveInfo launcher = app.getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(app, launcher.activityInfo.name);
        Activity shown = null;
        while (intent != null) {
            System.out.println("Starting " + intent.getComponent().getShortClassName());
            shown = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // getNextStartedActivity consumes the intent, so each start is followed once and the
            // loop ends when a screen starts nothing.
            intent = shadowOf(app).getNextStartedActivity();
        }
        // "(finished)" means the last screen called finish() without starting another.
        System.out.println("Showing: " + shown.getClass().getSimpleName() + (shown.isFinishing() ? " (finished)" : ""));
    }
}
