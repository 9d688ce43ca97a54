/*
 * Lazily creates one shared SoundPlayer from the first Context passed in; later Contexts are
 * ignored.
 */
package com.tornevio.framework.utils;

import android.content.Context;

public class SoundManager {
    private static SoundPlayer player;

    public static SoundPlayer getPlayer(Context context) {
        if (player == null) {
            player = new SoundPlayer(context);
        }
        return player;
    }
}
