/*
 * Checks MainActivity's sounds against Robolectric's shadow media players. Each siren button plays
 * its own looping asset in player and lights its icon. Choosing another siren stops the previous
 * player, and pressing the active one again turns it off. The horn plays in player2 while it is
 * held and lowers the siren below half volume; after release the siren is still playing. With the
 * controls hidden, a light panel acts as a horn too.
 */
package com.meltazo.policelightsiren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SoundTest {
    private MainActivity activity;

    @Before
    public void start() {
        // The device plays any sound; an asset's source is named by where it starts in the package.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Each file descriptor becomes a data source named by its start offset.
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset at " + offset);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void assertPlays(String asset, MediaPlayer player) throws IOException {
        AssetFileDescriptor afd = activity.getAssets().openFd(asset);
        // Both sides go through the same transform, so the check passes only when the player was
        // given this asset's offset.
        assertEquals(DataSource.toDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength()), shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());
    }

    private int imageOf(int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static void touch(View view, int action) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    @Test
    public void sirenButtonsPlayOneSirenAtATime() throws IOException {
        activity.findViewById(R.id.btnWail).performClick();
        // The wail player is kept here because clicking yelp puts a different player in
        // activity.player.
        MediaPlayer wail = activity.player;
        assertPlays("audi_1.ogg", wail);
        assertEquals(R.mipmap.wail_on, imageOf(R.id.btnWail));

        activity.findViewById(R.id.btnYelp).performClick();
        assertPlays("audi_2.ogg", activity.player);
        assertFalse(shadowOf(wail).isReallyPlaying());
        assertEquals(R.mipmap.wail_off, imageOf(R.id.btnWail));
        assertEquals(R.mipmap.yelp_on, imageOf(R.id.btnYelp));
        assertEquals(R.mipmap.phaser_off, imageOf(R.id.btnPhaser));

        activity.findViewById(R.id.btnYelp).performClick();
        // A second click on the active siren turns it off instead of restarting it.
        assertFalse(activity.player.isPlaying());
        assertEquals(R.mipmap.yelp_off, imageOf(R.id.btnYelp));
    }

    @Test
    public void hornPlaysWhilePressedOverTheSiren() throws IOException {
        activity.findViewById(R.id.btnPhaser).performClick();
        View horn = activity.findViewById(R.id.btnHorn);
        touch(horn, MotionEvent.ACTION_DOWN);
        assertPlays("polhorn.ogg", activity.player2);
        // While the horn sounds, the siren is turned down below half volume, not stopped.
        assertTrue(shadowOf(activity.player).getLeftVolume() < 0.5f);

        touch(horn, MotionEvent.ACTION_UP);
        assertFalse(activity.player2.isPlaying());
        // After release the siren player is still playing its phaser asset on a loop.
        assertPlays("audi_3.ogg", activity.player);

        // With the controls hidden, a panel is a horn button too.
        activity.uiHidden = 1;
        touch(activity.redLight, MotionEvent.ACTION_DOWN);
        assertTrue(activity.player2.isPlaying());
        touch(activity.redLight, MotionEvent.ACTION_UP);
        assertFalse(activity.player2.isPlaying());
    }
}
