/*
 * Runs the main screen. Two panels filling the two halves of the screen act as lights, and image
 * buttons drive three looping sirens, a horn, the torch, the colour dialog and the hiding of
 * controls. onCreate loads counters from shared preferences, sizes the panels, starts ad loading
 * and gives each button a listener class with an action code; most behaviour enters through those
 * listeners calling back into the public fields and methods here. Siren audio lives in player and
 * horn audio in player2: playHorn lowers the siren and stopHorn restarts it. Light flashing runs
 * through flashTask on handler, and uiHidden records whether the controls are hidden.
 */
package com.meltazo.policelightsiren;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.hardware.camera2.CameraManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

import session.AppSession;
import tasks.AdsInitTask;
import tasks.LightFlashTask;
import ui.listeners.ColorSaveListener;
import ui.listeners.DialogDismissListener;
import ui.listeners.HornTouchListener;
import ui.listeners.LightTouchListener;
import ui.listeners.MainActivityClickListener;
import ui.listeners.MainMenuClickListener;

@SuppressWarnings("deprecation")
public class MainActivity extends BaseActivity {
    public RelativeLayout blueLight, redLight;

    /**
     * Colour codes for each light: in the colour dialog, 1 preselects blue and any other value
     * preselects red.
     */
    public int leftColor = 1;
    public int rightColor = 2;
    /**
     * Chooses which of the two colour codes showColorDialog presents.
     */
    public int lightSide = 0;      //left =0; right=1;

    /**
     * Siren button states. updateLightImages keeps at most one of them set, preferring wail, then
     * yelp, then phaser.
     */
    public boolean wailMode = false;
    public boolean yelpMode = false;
    public boolean phaserMode = false;
    public boolean flashing = false;

    public static final int SOUND_NONE = 0;

    /**
     * onDestroy turns the torch off only when this is true.
     */
    public boolean torchRunning = false;
    /**
     * player holds the looping siren and player2 the horn; each play call releases the old player
     * and builds a new one.
     */
    public MediaPlayer player = null;
    public MediaPlayer player2 = null;
    public final Handler handler = new Handler();
    public ImageView btnWail = null;
    public ImageView btnYelp = null;
    public ImageView btnPhaser = null;

    public ImageView btnMegaPhone = null;
    public ImageView btnExit = null;
    public ImageView btnTorch = null;

    /**
     * 0 while the controls show, 1 while toggleControls has hidden them.
     */
    public int uiHidden = 0;
    /**
     * 0 means no siren; 1 to 3 choose which siren asset playSiren loads.
     */
    public int soundIndex = 0;
    public FlashFunction flashFunction = null;
    /**
     * Overwritten in onCreate from preferences, where a missing entry gives 0; each paid hide in
     * toggleControls takes 5 from it.
     */
    public int adCredit = 5;
    /**
     * Overwritten in onCreate with the stored counter plus one, and that value is saved back, so
     * it rises by one each time this screen is created.
     */
    public int premiumLevel = 2;

    public RewardedAd rewardedAd;

    public boolean isEmuiVolumeOn = true;
    public boolean isSamsungFadeUpOn = true;
    public boolean isVolumeOn = true;


    public final int playerMAX = 2;
    public int playerNUM = 0;

    public AdRequest adRequest = null;
    /**
     * Posted to handler when the light is switched on; resetColors removes it so a pending run
     * cannot recolour the panels after they are blacked out.
     */
    public final LightFlashTask flashTask = new LightFlashTask(this);
    /**
     * Base of the logarithmic volume curve used in setFadeVolume and playHorn.
     */
    public final int maxVolume = 100;

    public MainActivity() {
        AppSession.getInstance().getClass();
    }

    @Override
    public final void onBackPressed() {
        // Back first restores hidden controls. Only when the controls already show does it fall
        // through to BaseActivity, which ends the app from this screen.
        LinearLayout lightlayout = (LinearLayout) findViewById(R.id.layLight);
        LinearLayout layButtons = (LinearLayout) findViewById(R.id.layButton);
        RelativeLayout laydAds = (RelativeLayout) findViewById(R.id.relAds);
        if (uiHidden == 0) {
            super.onBackPressed();
        } else {

            lightlayout.setVisibility(View.VISIBLE);
            layButtons.setVisibility(View.VISIBLE);
            laydAds.setVisibility(View.VISIBLE);
            uiHidden = 0;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        warningText = "";
        // Builds the warning dialog with empty text into currentDialog without showing it.
        onCreateDialog(1);

        Context mainActivity = getApplicationContext();
        String verX = "";
        try {
            PackageInfo pinfo = mainActivity.getPackageManager().getPackageInfo(mainActivity.getPackageName(), PackageManager.GET_META_DATA);
            verX = pinfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }

        Context mainActivity2 = getApplicationContext();
        adCredit = mainActivity2.getSharedPreferences("isplayCo", 0).getInt("isplayCo", 0);
        Context mainActivity3 = getApplicationContext();
        // With no stored value the first creation gives 1 and the third gives 3, the first level
        // at which toggleControls charges credits for hiding.
        premiumLevel = mainActivity3.getSharedPreferences("isPr3mu", 0).getInt("isPr3mu", 0) + 1;
        Context mainActivity4 = getApplicationContext();
        mainActivity4.getSharedPreferences("isPr3mu", 0).edit().putInt("isPr3mu", premiumLevel).commit();

        Context mainActivity5 = getApplicationContext();

        mainActivity5.getSharedPreferences("isPr2mu", 0).getBoolean("isPr2mu", false);
        AppSession.getInstance().getClass();

        View mainView = getLayoutInflater().inflate(R.layout.activity_main, null);
        mainView.setKeepScreenOn(true);
        setContentView(mainView);
        // Ad setup runs on its own thread, so starting it returns at once and onCreate continues.
        Thread startTime = new Thread(new AdsInitTask(this));
        startTime.start();

        btnWail = (ImageView) findViewById(R.id.btnWail);
        btnYelp = (ImageView) findViewById(R.id.btnYelp);
        btnPhaser = (ImageView) findViewById(R.id.btnPhaser);
        btnMegaPhone = (ImageView) findViewById(R.id.btnHorn);
        btnExit = (ImageView) findViewById(R.id.btnExit);

        blueLight = (RelativeLayout) findViewById(R.id.blueLight);
        redLight = (RelativeLayout) findViewById(R.id.redLight);

        ImageView btnLight = (ImageView) findViewById(R.id.btnLight);
        LinearLayout lightlayout = (LinearLayout) findViewById(R.id.layLight);
        LinearLayout layButtons = (LinearLayout) findViewById(R.id.layButton);
        RelativeLayout laydAds = (RelativeLayout) findViewById(R.id.relAds);

        ImageView btnFullScreen = (ImageView) findViewById(R.id.btnFullScreen);
        ImageView btnAbout = (ImageView) findViewById(R.id.btnAbout);
        btnTorch = (ImageView) findViewById(R.id.btnTorch);

        // Used as a holder for torch state rather than started as a screen. Its two fields are
        // filled here before any torch button can reach it.
        flashFunction = new FlashFunction();
        Context mainActivity6 = getApplicationContext();
        flashFunction.cameraManager = (CameraManager) mainActivity6.getSystemService(Context.CAMERA_SERVICE);
        flashFunction.hasFlash = mainActivity6.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);

        // The touch listeners get side 0 for the red panel and 1 for the blue one, together with
        // the light button.
        redLight.setOnTouchListener(new LightTouchListener(this, btnLight, 0));
        blueLight.setOnTouchListener(new LightTouchListener(this, btnLight, 1));

        DisplayMetrics dm = new DisplayMetrics();

        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        // Each panel takes half the screen width; for example, a display 1920 pixels wide gives
        // 960 per panel. Only the blue panel's height is set explicitly, to the full display
        // height.
        int width = dm.widthPixels / 2;

        blueLight.getLayoutParams().height = height;

        redLight.getLayoutParams().width = width;
        blueLight.getLayoutParams().width = width;

        adView = findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setVisibility(View.VISIBLE);

        // The number passed to each listener selects its action: 6, 7 and 8 for the sirens, 9 for
        // exit, 10 for about and 0 for the torch. MainActivityClickListener uses 0 for the light
        // and 1 for full screen.
        btnWail.setOnClickListener(new MainMenuClickListener(this, 6));
        btnYelp.setOnClickListener(new MainMenuClickListener(this, 7));
        btnPhaser.setOnClickListener(new MainMenuClickListener(this, 8));
        btnMegaPhone.setOnTouchListener(new HornTouchListener(this));
        btnExit.setOnClickListener(new MainMenuClickListener(this, 9));
        btnFullScreen.setVisibility(View.GONE);
        btnFullScreen.setOnClickListener(new MainActivityClickListener(this, laydAds, 1));
        btnAbout.setOnClickListener(new MainMenuClickListener(this, 10));
        btnLight.setOnClickListener(new MainActivityClickListener(this, btnLight, 0));
        btnTorch.setOnClickListener(new MainMenuClickListener(this, 0));

    }

    // hides the controls; once premiumLevel is above 2 each hide costs 5 ad credits
    public static void toggleControls(MainActivity activity) {
        LinearLayout lightlayout = activity.findViewById(R.id.layLight);
        LinearLayout layButtons = activity.findViewById(R.id.layButton);
        RelativeLayout laydAds = activity.findViewById(R.id.relAds);

        // Hides only when the controls show and either credits remain or premiumLevel is 2 or
        // less. Otherwise, including a hide refused for lack of credits, every part is made
        // visible and uiHidden is reset. Example: with premiumLevel 3 and adCredit 5, a hide
        // succeeds and saves 0. The next toggle shows the controls, and the one after that is
        // refused.
        if (activity.uiHidden == 0 && (activity.adCredit > 0 || activity.premiumLevel <= 2)) {
            // The light area stays visible in both branches; only the buttons and the ad area
            // change.
            lightlayout.setVisibility(View.VISIBLE);
            layButtons.setVisibility(View.GONE);
            laydAds.setVisibility(View.GONE);

            if (activity.premiumLevel > 2) {

                activity.adCredit = activity.adCredit - 5;

                Context context = activity.getApplicationContext();
                int mainAdCredit = activity.adCredit;
                // commit writes the lowered credit immediately, so it survives a restart of the
                // app.
                context.getSharedPreferences("isplayCo", 0).edit().putInt("isplayCo", mainAdCredit).commit();
            }
            activity.uiHidden = 1;
        } else {
            lightlayout.setVisibility(View.VISIBLE);
            layButtons.setVisibility(View.VISIBLE);
            laydAds.setVisibility(View.VISIBLE);
            activity.uiHidden = 0;
        }
    }

    public final void setFadeVolume(int per) {

        if (player != null) {
            // volume is log(100 - per) / log(100), and the player gets 1 - volume. Per 90 gives
            // 0.5, per 70 gives about 0.26, and per 0 gives silence.
            final float volume = (float) (Math.log(maxVolume - per) / Math.log(maxVolume));

            try {
                // Only a playing player is changed, so a call made before start leaves the default
                // volume.
                if (player.isPlaying()) {
                    player.setVolume(1 - volume, 1 - volume);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public final void playSiren() {
        AssetFileDescriptor afd = null;
        // With no sound selected, nothing is stopped or started.
        if (soundIndex != SOUND_NONE) {
            try {
                // The previous player is stopped, reset and released before a new one is made, so
                // only one siren plays at a time.
                if (player != null) {
                    if (player.isPlaying()) {
                        player.stop();
                    }
                    player.reset();
                    player.release();
                    player = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                player = new MediaPlayer();
                // An index outside 1 to 3 leaves afd null. The exception from setDataSource is
                // then caught below, and nothing plays.
                switch (soundIndex) {
                    case 1:
                        afd = getAssets().openFd("audi_1.ogg");
                        break;
                    case 2:
                        afd = getAssets().openFd("audi_2.ogg");
                        break;
                    case 3:
                        afd = getAssets().openFd("audi_3.ogg");
                        break;
                }

                // The partial wake lock keeps the CPU running while the siren plays with the
                // screen off.
                player.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
                player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                // The descriptor is closed once the player has its data source, and prepare then
                // loads the audio synchronously.
                afd.close();
                player.prepare();

                // The player has not started yet, so this call changes nothing and the siren
                // starts at default volume.
                setFadeVolume(100);

                player.setLooping(true);
                player.start();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void playHorn() {
        try {
            // Same release-and-rebuild pattern as playSiren, applied to the horn player.
            if (player2 != null) {
                if (player2.isPlaying()) {
                    player2.stop();
                }
                player2.reset();
                player2.release();
                player2 = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            player2 = new MediaPlayer();
            AssetFileDescriptor afd = getAssets().openFd("polhorn.ogg");
            player2.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            player2.prepare();
            if (player2 != null) {
                final float volume = (float) (Math.log(maxVolume - 100) / Math.log(maxVolume));
                try {
                    // player2 is prepared but not started yet, so this check fails and the horn
                    // keeps its default volume.
                    if (player2.isPlaying()) {
                        player2.setVolume(1 - volume, 1 - volume);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Lowers a playing siren to about 0.26 while the horn sounds, using the curve in
            // setFadeVolume.
            setFadeVolume(70);

            player2.setLooping(true);
            player2.start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public final void stopHorn() {
        try {
            // After the horn stops, playSiren rebuilds a playing siren from soundIndex, which
            // restores the volume that playHorn lowered. With no siren player, the check throws
            // and is caught after the horn has already stopped.
            if (player2.isPlaying()) player2.stop();

            if (player.isPlaying()) {

                playSiren();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void stopSiren() {
        try {
            // Clearing soundIndex makes later playSiren calls do nothing until a listener sets a
            // new index.
            if (player.isPlaying()) player.stop();
            soundIndex = SOUND_NONE;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void resetColors() { // stop flashing and reset all color of lights
        flashing = false;
        handler.removeCallbacks(flashTask);
        redLight.setBackgroundColor(getResources().getColor(R.color.black));
        blueLight.setBackgroundColor(getResources().getColor(R.color.black));
    }

    public final void showColorDialog() {
        // A fresh dialog is made on each call, separate from the shared currentDialog.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.choose_color);
        dialog.setCancelable(true);

        final RadioGroup radioGroup = (RadioGroup) dialog.findViewById(R.id.radioGroupColor);
        final RadioButton radRed = (RadioButton) dialog.findViewById(R.id.rBtnRed);
        final RadioButton radBlue = (RadioButton) dialog.findViewById(R.id.rBtnBlue);
        TextView txtTitle = (TextView) dialog.findViewById(R.id.txtChooseTitle);

        // Which light side ?
        if (lightSide == 0) { //left
            txtTitle.setText(getString(R.string.choose) + "of LEFT Light :");
            if (leftColor == 1)
                radBlue.setChecked(true);
            else
                radRed.setChecked(true);
        } else { //right
            txtTitle.setText(getString(R.string.choose) + "of RIGHT Light :");
            if (rightColor == 1)
                radBlue.setChecked(true);
            else
                radRed.setChecked(true);
        }

        Button btnChooseColor = (Button) dialog.findViewById(R.id.btnColorSave);
        // The save button passes the radio group and both radio buttons to ColorSaveListener; the
        // cancel button gets DialogDismissListener with code 1.
        btnChooseColor.setOnClickListener(new ColorSaveListener(this, radioGroup, radRed, radBlue, dialog));


        Button btnCancelColor = (Button) dialog.findViewById(R.id.btnColorCancel);
        btnCancelColor.setOnClickListener(new DialogDismissListener(dialog, 1));

        dialog.show();
    }

    public final void updateLightImages() {
        // If none of the modes is set, the button images are left as they are.
        if (wailMode) {
            yelpMode = false;
            phaserMode = false;
            btnWail.setImageResource(R.mipmap.wail_on);
            btnYelp.setImageResource(R.mipmap.yelp_off);
            btnPhaser.setImageResource(R.mipmap.phaser_off);
        } else if (yelpMode) {
            wailMode = false;
            phaserMode = false;
            btnWail.setImageResource(R.mipmap.wail_off);
            btnYelp.setImageResource(R.mipmap.yelp_on);
            btnPhaser.setImageResource(R.mipmap.phaser_off);
        } else if (phaserMode) {
            yelpMode = false;
            wailMode = false;
            btnWail.setImageResource(R.mipmap.wail_off);
            btnYelp.setImageResource(R.mipmap.yelp_off);
            btnPhaser.setImageResource(R.mipmap.phaser_on);
        }
    }

    @Override
    public final void onDestroy() {
        // All steps share one try, so an exception from an earlier step skips the later cleanup,
        // while super.onDestroy still runs.
        try {
            if (player != null) {
                player.stop();
                player.release();
            }
            if (player2 != null) {
                player2.stop();
                player2.release();
            }
            if (torchRunning) {
                flashFunction.turnOffTorch();
            }
        } catch (
                Exception e) {
            e.printStackTrace();

        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }


    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }
}
