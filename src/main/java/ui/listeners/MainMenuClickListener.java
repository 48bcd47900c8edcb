/*
 * One click listener class serves the main menu and the about dialog, with action choosing the
 * behavior. Cases cover the torch toggle, store, privacy, social and developer links, the three
 * mutually exclusive siren modes, and exit. Any unmatched action builds the about dialog, whose
 * buttons get new instances of this class with actions 1 to 5. All state read or changed lives on
 * the shared MainActivity, such as the torch, siren mode flags and button images.
 */
package ui.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.meltazo.policelightsiren.MainActivity;
import com.meltazo.policelightsiren.R;

public final class MainMenuClickListener implements View.OnClickListener {
    /**
     * Values 0 to 9 select fixed cases; any other value opens the about dialog.
     */
    public final int action;
    public final MainActivity activity;

    public MainMenuClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                MainActivity mainActivity = this.activity;
                // Switches the torch and its icon; FlashFunction does nothing without a flash.
                if (!mainActivity.torchRunning) {
                    mainActivity.torchRunning = true;
                    mainActivity.btnTorch.setImageResource(R.mipmap.torch_on);
                    mainActivity.flashFunction.turnOnTorch();
                    return;
                } else {
                    mainActivity.torchRunning = false;
                    mainActivity.btnTorch.setImageResource(R.mipmap.torch_off);
                    mainActivity.flashFunction.turnOffTorch();
                    return;
                }
            }
            case 1: {
                MainActivity mainActivity = this.activity;
                // Tries the store app's market scheme first. If no activity can handle it,
                // ActivityNotFoundException leads to the web store page for the same package name.
                Uri uri = Uri.parse("market://details?id=" + mainActivity.getApplicationContext().getPackageName());
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                // NO_HISTORY keeps the store screen off the back stack once left, and NEW_DOCUMENT
                // with MULTIPLE_TASK opens it in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    mainActivity.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + mainActivity.getApplicationContext().getPackageName())));
                    return;
                }
            }
            case 2: {
                MainActivity mainActivity = this.activity;
                Uri uri = Uri.parse(mainActivity.getString(R.string.link_privacy_policy));
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                // A null from resolveActivity means no installed app can open the link, so the
                // click does nothing instead of throwing.
                if (intent.resolveActivity(mainActivity.getPackageManager()) != null) {
                    mainActivity.startActivity(intent);
                    return;
                }
                return;
            }
            case 3: {
                MainActivity mainActivity = this.activity;
                // Same market-then-web pattern as the rating case, applied to a publisher search.
                Uri uri = Uri.parse("market://search?q=pub:ExampleDeveloper");
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    mainActivity.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/search?q=pub:ExampleDeveloper")));
                    return;
                }
            }
            case 4: {
                Context applicationContext = this.activity.getApplicationContext();
                // The web store URL, not the market one, is what gets passed to the Facebook
                // sharer.
                String storeUrl = "http://play.google.com/store/apps/details?id=" + applicationContext.getPackageName();
                this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.facebook.com/sharer/sharer.php?u=" + storeUrl)));
                return;
            }
            case 5: {
                this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.facebook.com/exampledeveloper")));
                return;
            }
            case 6: {
                MainActivity mainActivity = this.activity;
                // Starting a mode sets soundIndex to 1, 2 or 3 for wail, yelp or phaser, plays the
                // siren, clears the other two flags and refreshes the images. Pressing the active
                // mode again stops the siren and resets only its own icon and flag.
                if (!mainActivity.wailMode) {
                    mainActivity.soundIndex = 1;
                    mainActivity.playSiren();
                    MainActivity current = this.activity;
                    current.yelpMode = false;
                    current.phaserMode = false;
                    current.wailMode = true;
                    current.updateLightImages();
                    return;
                }
                // Stop path: only this mode's button image and flag change here.
                mainActivity.stopSiren();
                this.activity.btnWail.setImageResource(R.mipmap.wail_off);
                this.activity.wailMode = false;
                return;
            }
            case 7: {
                MainActivity mainActivity = this.activity;
                if (!mainActivity.yelpMode) {
                    mainActivity.soundIndex = 2;
                    mainActivity.playSiren();
                    MainActivity current = this.activity;
                    current.wailMode = false;
                    current.phaserMode = false;
                    current.yelpMode = true;
                    current.updateLightImages();
                    return;
                }
                mainActivity.stopSiren();
                this.activity.btnYelp.setImageResource(R.mipmap.yelp_off);
                this.activity.yelpMode = false;
                return;
            }
            case 8: {
                MainActivity mainActivity = this.activity;
                if (!mainActivity.phaserMode) {
                    mainActivity.soundIndex = 3;
                    mainActivity.playSiren();
                    MainActivity current = this.activity;
                    current.wailMode = false;
                    current.yelpMode = false;
                    current.phaserMode = true;
                    current.updateLightImages();
                    return;
                }
                mainActivity.stopSiren();
                this.activity.btnPhaser.setImageResource(R.mipmap.phaser_off);
                this.activity.phaserMode = false;
                return;
            }
            case 9: {
                this.activity.finish();
                // System.exit(0) after finish ends the whole process, not just this activity.
                System.exit(0);
                return;
            }
            default: {
                // A new dialog is built on every click, and nothing here keeps it after it is
                // shown.
                MainActivity mainActivity = this.activity;
                Dialog dialog = new Dialog(mainActivity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.about_activity);
                dialog.setCancelable(true);
                TextView txtVersion = dialog.findViewById(R.id.txtVersion);
                Context applicationContext = mainActivity.getApplicationContext();
                // "1.0" stays as the shown version when the package lookup throws
                // NameNotFoundException.
                String versionName = "1.0";
                try {
                    versionName = applicationContext.getPackageManager().getPackageInfo(applicationContext.getPackageName(), PackageManager.GET_META_DATA).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                }
                txtVersion.setText(versionName);
                ((Button) dialog.findViewById(R.id.btnRating2)).setOnClickListener(new MainMenuClickListener(mainActivity, 1));
                ((Button) dialog.findViewById(R.id.btnPrivacyPolicy)).setOnClickListener(new MainMenuClickListener(mainActivity, 2));
                ((Button) dialog.findViewById(R.id.btnAboutClose)).setOnClickListener(new DialogDismissListener(dialog, 0));
                ((Button) dialog.findViewById(R.id.btnOtherApps)).setOnClickListener(new MainMenuClickListener(mainActivity, 3));
                ((Button) dialog.findViewById(R.id.btnShareFB)).setOnClickListener(new MainMenuClickListener(mainActivity, 4));
                ((Button) dialog.findViewById(R.id.btnLikeFB)).setOnClickListener(new MainMenuClickListener(mainActivity, 5));
                // Shown only after every button is wired: close uses DialogDismissListener mode 0,
                // while rating, privacy, other apps and the two Facebook buttons reuse actions 1
                // to 5.
                dialog.show();
                return;
            }
        }
    }
}
