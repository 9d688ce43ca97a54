/*
 * Checks that SoundPlayer makes one MediaPlayer per sound, starts it and ends it once playback is
 * over. Once the soundOn preference is false, it makes no player at all.
 */
package com.tornevio.framework.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Looper;

import com.tornevio.framework.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SoundPlayerTest {

    @Test
    public void soundPlaysOnceAndIsReleasedUnlessSwitchedOff() {
        Context context = RuntimeEnvironment.getApplication();
        List<MediaPlayer> players = new ArrayList<>();
        // Every source reports a duration of 100 with no preparation delay, so idling the main
        // looper for 200 passes the end of playback. The create listener collects each player
        // made.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        SoundPlayer sound = new SoundPlayer(context);

        sound.play(R.raw.click_on);
        assertEquals(1, players.size());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(0)).getState());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());

        // With soundOn false, play makes no player, so the list stays at one.
        Prefs.putBoolean("soundOn", false, context);
        sound.play(R.raw.click_on);
        assertEquals(1, players.size());
    }
}
