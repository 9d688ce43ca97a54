/*
 * Holds one keyboard letter and its enabled flag; the letter is upper-cased on construction, so
 * 'a' is stored as 'A'.
 */
package com.tornevio.framework.keyboard;

public class LetterKey {
    private char letter;
    private boolean enabled;

    public LetterKey(char letter, boolean enabled) {
        this.letter = Character.toUpperCase(letter);
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public char getLetter() {
        return letter;
    }
}
