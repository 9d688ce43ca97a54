package com.tornevio.framework.keyboard;

/**
 * Callback fired when a key is selected.
 */
public interface KeyboardListener {
    public void onSelect();
}
