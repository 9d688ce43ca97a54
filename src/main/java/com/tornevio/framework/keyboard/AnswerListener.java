package com.tornevio.framework.keyboard;

/**
 * Called after a full answer turns out to be wrong.
 */
public interface AnswerListener {
    public void onResult();
}
