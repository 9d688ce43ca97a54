/*
 * Shows a dialog with no title asking the player to rate the game, with three buttons. Rate and
 * cancel both mark the game rated in gameData, and remind marks only a later reminder. Rate also
 * opens the store page for packageName and grants Constants.rateRewardCoins coins through
 * hintManager. Every button cancels the dialog after it updates gameData.
 */
package com.tornevio.framework.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;

import com.tornevio.framework.AppResourceIds.LayoutIds;
import com.tornevio.framework.AppResourceIds.StyleIds;
import com.tornevio.framework.AppResourceIds.ViewIds;
import com.tornevio.framework.Constants;
import com.tornevio.framework.data.GameData;
import com.tornevio.framework.data.HintManager;

/**
 * Диалоговое окно "оцени нашу игру"
 */
public class RateDialog extends Dialog {
    GameData gameData;
    HintManager hintManager;
    /**
     * Replaced by the constructor; the rate button builds the store URI from it.
     */
    String packageName = "";


    /**
     * Records the game as rated without opening the store or granting coins, so declining counts
     * the same as having rated.
     */
    View.OnClickListener cancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View arg0) {
            gameData.setRated(true);
            RateDialog.this.cancel();
        }
    };

    /**
     * Marks the game rated, opens the store page for packageName through a market URI and grants
     * Constants.rateRewardCoins coins through the hint manager.
     */
    View.OnClickListener rateListener = new View.OnClickListener() {
        @Override
        public void onClick(View arg0) {
            gameData.setRated(true);
            getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName)));
            hintManager.addCoins(Constants.rateRewardCoins);
            RateDialog.this.cancel();
        }
    };

    /**
     * Sets only the remind-later flag; the rated flag is left as it was.
     */
    View.OnClickListener remindListener = new View.OnClickListener() {
        @Override
        public void onClick(View arg0) {
            gameData.setRemindLater(true);
            RateDialog.this.cancel();
        }
    };

    /**
     * The listeners are fields that read gameData, hintManager and packageName only when clicked,
     * so assigning the fields here before any click is enough.
     */
    public RateDialog(Activity context, GameData gameData, HintManager hintManager, String packageName) {
        super(context, StyleIds.Dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutIds.app_rate);
        this.gameData = gameData;
        this.hintManager = hintManager;
        this.packageName = packageName;

        findViewById(ViewIds.rate_app_button).setOnClickListener(rateListener);
        findViewById(ViewIds.rate_remind_button).setOnClickListener(remindListener);
        findViewById(ViewIds.rate_cancel_button).setOnClickListener(cancelListener);
    }
}
