package com.tornevio.framework.keyboard;

/**
 * Called when a full answer is correct.
 */
public interface CorrectListener {
    /**
     * Takes no arguments, so the answer itself is never passed here.
     */
    public void onCorrect();
}
