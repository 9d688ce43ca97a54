package com.tornevio.framework.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornevio.framework.data.HintManager;
import com.tornevio.framework.model.GameType;

/**
 * Диалоговое окно со статистикой
 */
public class HelpDialog extends Dialog {

    com.tornevio.framework.data.GameData gameData;
    HintManager hintManager;

    View.OnClickListener closeListener = new View.OnClickListener() {
        @Override
        public void onClick(View arg0) {
            HelpDialog.this.cancel();
        }
    };

    /**
     * Конструктор
     *
     * @param context   контекст
     * @param gameData  коллбэк к игровым данным
     * @param hintManager менеджер эвентов
     */
    public HelpDialog(Activity context, com.tornevio.framework.data.GameData gameData, HintManager hintManager) {
        // Each stats row is filled once here, so values do not refresh while the dialog stays
        // open.
        super(context, com.tornevio.framework.AppResourceIds.StyleIds.Dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Every findViewById below depends on this layout; a missing id gives null and the
        // following setText throws.
        setContentView(com.tornevio.framework.AppResourceIds.LayoutIds.stats_dialog);
        this.gameData = gameData;
        this.hintManager = hintManager;
        findViewById(com.tornevio.framework.AppResourceIds.ViewIds.closeBtn).setOnClickListener(closeListener);

        TextView statsLogosSolvedValue = (TextView) findViewById(com.tornevio.framework.AppResourceIds.ViewIds.statsLogosSolvedValue);
        // Shown as solved over total, for example 12/150.
        statsLogosSolvedValue.setText(gameData.getSolvedTotal() + "/" + gameData.getDatabase().getCount());

        TextView statsPerfectAttemptsValue = (TextView) findViewById(com.tornevio.framework.AppResourceIds.ViewIds.statsPerfectAttemptsValue);
        // Numbers are joined with "" because setText(int) would treat them as resource ids.
        statsPerfectAttemptsValue.setText(gameData.getDatabase().getPerfectSolvedCount() + "");

        TextView statsWrongAttemptsValue = (TextView) findViewById(com.tornevio.framework.AppResourceIds.ViewIds.statsWrongAttemptsValue);
        statsWrongAttemptsValue.setText(gameData.getDatabase().getTotalWrongAnswers() + "");

        TextView statsPointsValue = (TextView) findViewById(com.tornevio.framework.AppResourceIds.ViewIds.statsPointsValue);
        statsPointsValue.setText(gameData.getTotalPoints() + "");

        TextView statsShowLetterValue = (TextView) findViewById(com.tornevio.framework.AppResourceIds.ViewIds.statsShowLetterValue);
        statsShowLetterValue.setText(gameData.getDatabase().getTotalShowLetterHints() + "");

        TextView statsRemoveLettersValue = (TextView) findViewById(com.tornevio.framework.AppResourceIds.ViewIds.statsRemoveLettersValue);
        statsRemoveLettersValue.setText(gameData.getDatabase().getTotalRemoveHints() + "");

        TextView statsMoreErase = (TextView) findViewById(com.tornevio.framework.AppResourceIds.ViewIds.statsMoreEraseValue);

        // The erase count row applies only to the SCRATCH game type; for other types its whole
        // layout is hidden.
        if (gameData.getGameType() == GameType.SCRATCH) {
            statsMoreErase.setText(gameData.getDatabase().getTotalEraseHints() + "");
        } else {
            LinearLayout eraseLayout = (LinearLayout) findViewById(com.tornevio.framework.AppResourceIds.ViewIds.eraseStatsLayout);
            eraseLayout.setVisibility(View.GONE);
        }

        TextView statsShowClueValue = (TextView) findViewById(com.tornevio.framework.AppResourceIds.ViewIds.statsShowClueValue);
        statsShowClueValue.setText(gameData.getDatabase().getTotalInfoHints() + "");

    }
}
