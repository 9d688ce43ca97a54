/*
 * Shows a reward notice as a platform AlertDialog. The title comes from the RewardMessage, and the
 * message and thanks are joined by a newline. The OK button has no listener, so a tap on it only
 * closes the dialog.
 */
package com.tornevio.framework.utils.dialog;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Tells the player about a granted reward, with a single OK button.
 */
public class RewardDialog {
    private RewardMessage rewardMessage;
    private Activity activity;

    public RewardDialog(RewardMessage rewardMessage, Activity activity) {
        this.rewardMessage = rewardMessage;
        this.activity = activity;
    }

    public void display() {
        new AlertDialog.Builder(activity)
                .setMessage(rewardMessage.getMessage() + "\n" + rewardMessage.getThanks())
                .setTitle(rewardMessage.getTitle())
                .setPositiveButton("OK", null)
                .show();
    }
}
