/*
 * Pairs a letter and an id with its on-screen Button. Position and text are set after construction
 * and start as 0 and null. The button is marked transient, so Java serialization of a key skips
 * the view object.
 */
package com.tornevio.framework.keyboard;

import android.widget.Button;

public class KeyButton {
    private int id;
    private transient Button button;
    private char letter;
    private String text;
    private int position;

    public KeyButton(int id, Button button, char letter) {
        this.id = id;
        this.button = button;
        this.letter = letter;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public Button getButton() {
        return button;
    }

    public char getLetter() {
        return letter;
    }

    public String getText() {
        return text;
    }

    public int getPosition() {
        return position;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getId() {
        return id;
    }
}
