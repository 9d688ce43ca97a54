/*
 * Tracks the state of one keyboard key: its index, its Button, whether it is enabled, whether it
 * has been selected, and its displayed text. KeyboardView creates one per letter, and the click
 * handler marks it selected before passing it to the answer board. The button is transient, so
 * Java serialization skips the view.
 */
package com.tornevio.framework.keyboard;

import android.view.View;
import android.widget.Button;

public class KeyState {

    private int id;
    private transient Button button;
    private boolean enabled;
    private boolean selected = false;
    private String text;


    public KeyState(int id, Button button, boolean enabled) {
        this.id = id;
        this.button = button;
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public Button getButton() {
        return button;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * A key is unavailable once it has been picked, or when its button is INVISIBLE or GONE.
     */
    public boolean isUnavailable() {
        return selected || button.getVisibility() != View.VISIBLE;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getId() {
        return id;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
