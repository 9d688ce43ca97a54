package com.tornevio.framework.utils;

import android.content.Context;
import android.media.MediaPlayer;

public class SoundPlayer {
    private final String soundKey = "soundOn";
    private final Context context;

    /**
     * Package-private, so instances come from SoundManager.getPlayer.
     */
    SoundPlayer(Context ctx) {
        this.context = ctx;
    }

    public void setSoundLevel(int level) {
    }

    /**
     * Plays the raw sound once unless sound is switched off; a missing setting means on. A sound
     * that cannot be opened is skipped, and each player is released when its sound ends.
     */
    public void play(int rawId) {
        if (!Prefs.getBooleanDefaultTrue(soundKey, context)) {
            return;
        }
        MediaPlayer player = MediaPlayer.create(context, rawId);
        if (player == null) {
            return;
        }
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.release();
            }
        });
        player.start();
    }

}
