/*
 * Shows a dialog with no title that fills statistic labels from gameData and its database when it
 * is built. The values are solved over total, perfect solves, wrong answers, points, and counts of
 * show-letter, remove-letters, erase and info hints. The erase row appears only for the scratch
 * game type. The close button cancels the dialog, and the values are not refreshed while it stays
 * open.
 */
package com.tornevio.framework.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornevio.framework.AppResourceIds.LayoutIds;
import com.tornevio.framework.AppResourceIds.StyleIds;
import com.tornevio.framework.AppResourceIds.ViewIds;
import com.tornevio.framework.data.GameData;
import com.tornevio.framework.data.HintManager;
import com.tornevio.framework.model.GameType;

/**
 * Диалоговое окно со статистикой
 */
public class StatsDialog extends Dialog {

    GameData gameData;
    HintManager hintManager;

    View.OnClickListener closeListener = new View.OnClickListener() {
        @Override
        public void onClick(View arg0) {
            StatsDialog.this.cancel();
        }
    };

    /**
     * Конструктор
     *
     * @param context   контекст
     * @param gameData  коллбэк к игровым данным
     * @param hintManager менеджер эвентов
     */
    public StatsDialog(Activity context, GameData gameData, HintManager hintManager) {
        super(context, StyleIds.Dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutIds.stats_dialog);
        this.gameData = gameData;
        this.hintManager = hintManager;
        findViewById(ViewIds.closeBtn).setOnClickListener(closeListener);

        TextView statsLogosSolvedValue = (TextView) findViewById(ViewIds.statsLogosSolvedValue);
        // Shown as solved over total, for example 12 solved of 150 reads "12/150".
        statsLogosSolvedValue.setText(gameData.getSolvedTotal() + "/" + gameData.getDatabase().getCount());

        TextView statsPerfectAttemptsValue = (TextView) findViewById(ViewIds.statsPerfectAttemptsValue);
        // The empty-string concatenation turns the numeric count into text for setText.
        statsPerfectAttemptsValue.setText(gameData.getDatabase().getPerfectSolvedCount() + "");

        TextView statsWrongAttemptsValue = (TextView) findViewById(ViewIds.statsWrongAttemptsValue);
        statsWrongAttemptsValue.setText(gameData.getDatabase().getTotalWrongAnswers() + "");

        TextView statsPointsValue = (TextView) findViewById(ViewIds.statsPointsValue);
        statsPointsValue.setText(gameData.getTotalPoints() + "");

        TextView statsShowLetterValue = (TextView) findViewById(ViewIds.statsShowLetterValue);
        statsShowLetterValue.setText(gameData.getDatabase().getTotalShowLetterHints() + "");

        TextView statsRemoveLettersValue = (TextView) findViewById(ViewIds.statsRemoveLettersValue);
        statsRemoveLettersValue.setText(gameData.getDatabase().getTotalRemoveHints() + "");

        TextView statsMoreErase = (TextView) findViewById(ViewIds.statsMoreEraseValue);

        // The erase count exists only for scratch games; other game types hide the whole row.
        if (gameData.getGameType() == GameType.SCRATCH) {
            statsMoreErase.setText(gameData.getDatabase().getTotalEraseHints() + "");
        } else {
            LinearLayout eraseLayout = (LinearLayout) findViewById(ViewIds.eraseStatsLayout);
            // GONE rather than INVISIBLE, so the hidden row takes no space in the layout.
            eraseLayout.setVisibility(View.GONE);
        }

        TextView statsShowClueValue = (TextView) findViewById(ViewIds.statsShowClueValue);
        // Filled for every game type, after the erase row is either set or hidden.
        statsShowClueValue.setText(gameData.getDatabase().getTotalInfoHints() + "");

    }
}
