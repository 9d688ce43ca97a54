package com.tornevio.framework.utils.dialog;

/**
 * Texts of a reward dialog: two lines of message and a title.
 */
public class RewardMessage {
    private String message;
    private String thanks;
    private String title;

    /**
     * Order is message, thanks, title; all are Strings, so a swapped call still compiles.
     */
    public RewardMessage(String message, String thanks, String title) {
        this.message = message;
        this.thanks = thanks;
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public String getThanks() {
        return thanks;
    }

    public String getTitle() {
        return title;
    }
}
