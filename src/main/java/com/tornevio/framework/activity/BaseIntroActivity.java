/*
 * Framework intro screen: it shows a flip-animated info panel that alternates between
 * solved-puzzle progress and total points, grants first-launch and daily coins, and offers play,
 * rate, store search, reset and stats actions. onCreate sets the layout and fetches the GameData
 * and HintManager singletons, then setupIntro starts the animation loop, fills the messages and
 * runs both grants.
 */
package com.tornevio.framework.activity;

import android.animation.Animator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornevio.framework.AppResourceIds.LayoutIds;
import com.tornevio.framework.AppResourceIds.StringIds;
import com.tornevio.framework.AppResourceIds.ViewIds;
import com.tornevio.framework.Constants;
import com.tornevio.framework.data.GameData;
import com.tornevio.framework.data.HintManager;
import com.tornevio.framework.utils.Prefs;
import com.tornevio.framework.utils.StatsDialog;
import com.tornevio.framework.utils.dialog.RewardDialog;
import com.tornevio.framework.utils.dialog.RewardMessage;

import java.util.Date;

public class BaseIntroActivity extends Activity {

    RelativeLayout infoLayout;
	TextView infoText;
	GameData gameManager;
	HintManager hintManager;
	String[] infoMessages;
	/**
	 * Grows by one per finished flip; currentInfoMessage takes it modulo the message count, so it
	 * never needs wrapping.
	 */
	int infoIndex = 0;

    Button playButton;

    /**
     * Builds the two panel texts from GameData: with 14 of 60 puzzles solved and 350 points, the
     * first is puzzle, a line break and 14/60, the second points, a line break and 350. Only the
     * array changes, so new values show at the next flip, not at once.
     */
    private void updateInfoMessages() {
		infoMessages = new String[2];
		infoMessages[0] = "puzzle\n" + gameManager.getSolvedTotal() + "/"
				+ gameManager.getDatabase().getCount();
		infoMessages[1] = "points\n" + gameManager.getTotalPoints();
	}

	private void startInfoAnimation() {
		animateInfo();
	}

	/**
	 * Each turn waits 3000 ms, then spins four full turns (1440 degrees) in 2000 ms; resetting
	 * rotation to 0 first lets every turn spin again, since animating to the value already held
	 * would not move.
	 */
	private void animateInfo() {
		infoLayout.setRotationY(0f);

		infoLayout.animate()
				.setDuration(2000)
				.rotationY(1440)
				.setStartDelay(3000)
				.setListener(new Animator.AnimatorListener() {

					@Override
					public void onAnimationCancel(Animator arg0) {
					}

					@Override
					public void onAnimationEnd(Animator arg0) {

						// The end of each turn advances the message and starts the next turn, so
						// the panel keeps cycling until onDestroy removes this listener.
						infoIndex++;
						infoText.setText(currentInfoMessage());
						animateInfo();

					}

					@Override
					public void onAnimationRepeat(Animator arg0) {
					}

					@Override
					public void onAnimationStart(Animator arg0) {
					}
				});
	}

	/**
	 * Index 0 gives the puzzle text, 1 the points text, 2 the puzzle text again.
	 */
	private String currentInfoMessage() {
		return infoMessages[infoIndex % infoMessages.length];
	}

	/**
	 * Guarded by the firstInitApp preference: once the grant runs the flag is stored as false, so
	 * it is not paid again while that stored value stands.
	 */
	private void grantFirstInitHints() {
		if (Prefs.getBooleanDefaultTrue(
				Constants.firstInitApp, getBaseContext())) {

			gameManager.addCoins(Constants.initialHints);

			Prefs.putBoolean(
					Constants.firstInitApp, false,
					getBaseContext());

		}
    }

    private void grantDailyReward() {

        try {

            // Reads the last reward time; a missing value reads as 0, a day without a reward.
            long time = Prefs.getLong(Constants.lastDailyReward, getApplicationContext());

            if (!DateUtils.isToday(time)) {
                Date currentDate = new Date();
                // Twenty coins per day; the time stored next is now, so isToday stays true until
                // the date changes.
                final int dailyHints = 20;
                gameManager.addCoins(dailyHints);
                Prefs.putLong(Constants.lastDailyReward, currentDate.getTime(), getApplicationContext());

                Resources resources = getResources();
                RewardMessage rewardMessage =
                        new RewardMessage(resources.getString(StringIds.dailyHintsAdded), resources.getString(StringIds.thanksforplaying),
                                resources.getString(StringIds.dailyreward));
                new RewardDialog(rewardMessage, BaseIntroActivity.this).display();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Starting the animation before the messages exist works because its listener first reads them
     * at least 5000 ms later.
     */
    protected void setupIntro() {
        startInfoAnimation();
        updateInfoMessages();
        infoText.setText(currentInfoMessage());

        grantFirstInitHints();
        grantDailyReward();
    }

    public void moreGamesBtn(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://search?q=pub:Sample+Studio"));
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(LayoutIds.intro_layout);
        gameManager = GameData.getInstance(getApplicationContext());
        hintManager = HintManager.getInstance(getApplicationContext());

        playButton = (Button) findViewById(ViewIds.playBtn);


        infoLayout = (RelativeLayout) findViewById(ViewIds.infoLayout);
        infoText = (TextView) findViewById(ViewIds.infoText);

        setupIntro();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the counts after returning to this screen; the visible text changes at the
        // next flip.
        updateInfoMessages();
    }

    @Override
    protected void onDestroy() {
        // The listener goes first, since a cancelled turn still ends and would start the next one.
        infoLayout.animate().setListener(null).cancel();
        super.onDestroy();
    }

    /**
     * finish removes the intro from the back stack, so back from the next screen reaches it only
     * if that screen starts it again.
     */
    public void playBtn(View v) {
        startActivity(new Intent(this, BaseLevelActivity.class));
        finish();
    }

    public void rateBtn(View v) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                + getPackageName())));
    }

    public void resetGameBtn(View v) {

        new AlertDialog.Builder(this)
                .setMessage(StringIds.reset_game_warning)
                .setTitle(StringIds.reset_game)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the OK button resets progress; the messages are rebuilt so the next
                        // flip shows the cleared counts.
                        gameManager.resetProgress();
                        updateInfoMessages();
                    }

                })
                .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();

    }

    public void statsBtn(View v) {
        new StatsDialog(this, gameManager, hintManager).show();
    }

}
