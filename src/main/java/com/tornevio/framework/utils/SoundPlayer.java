package com.tornevio.framework.utils;

import android.content.Context;

public class SoundPlayer {
    private final String soundKey = "soundOn";
    private final Context context;

    /**
     * Package-private, so instances come from SoundManager.getSoundSettings.
     */
    SoundPlayer(Context ctx) {
        this.context = ctx;
    }

    public void setSoundLevel(int level) {
    }

}
