package com.tornevio.framework.utils;

import android.content.Context;

public class SoundManager {
    private static SoundPlayer soundSettings;

    /**
     * Creates one shared instance lazily and without synchronization; later context arguments are
     * ignored.
     */
    public static SoundPlayer getPlayer(Context context) {
        if (soundSettings == null) {
            soundSettings = new SoundPlayer(context);
        }
        return soundSettings;
    }
}
