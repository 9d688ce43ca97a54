/*
 * Puzzle screen of this game on top of the framework's PuzzleActivity: it builds its views, logs
 * an analytics screen view, and turns Otto bus events into calls to inherited hint, dialog and
 * animation helpers. Leaving posts a BackImageEvent on the game's bus, then reopens
 * LogoSelectionActivity for the current level and finishes.
 */
package com.tornevio.classic.animalsquiz.activities.slide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.tornevio.classic.animalsquiz.App;
import com.tornevio.classic.animalsquiz.activities.LogoSelectionActivity;
import com.tornevio.framework.activity.hint.PuzzleActivity;
import com.tornevio.framework.event.BackImageEvent;
import com.tornevio.framework.event.HintEvent;
import com.tornevio.framework.event.HintText;
import com.tornevio.framework.event.HintTypeHolder;
import com.tornevio.framework.event.NotEnoughHintsEvent;
import com.tornevio.framework.event.OpenHintDialogEvent;
import com.tornevio.framework.event.OpenStatsDialogEvent;
import com.tornevio.framework.event.PuzzleSolvedEvent;
import com.squareup.otto.Subscribe;

public class ScreenSlideActivity extends PuzzleActivity
{
    private Tracker tracker;

    private void back() {
        gameManager.getBus().post(new BackImageEvent());
        Intent intent = new Intent(this, LogoSelectionActivity.class);
        // BaseLogoActivity reads levelId to pick which level's grid to build, so the player lands
        // back on the same level.
        intent.putExtra("levelId", level);
        startActivity(intent);
        finish();
    }

    public void back(View v){
        back();
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        initViews();
        tracker = ((App) getApplication()).getTracker();
        tracker.setScreenName(getLocalClassName());
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * Otto routes by parameter type, so each handler below answers one event class; this one
     * passes the hint type carried by the HintTypeHolder to useHint.
     */
    @Subscribe
    public void onHintUseEvent(HintTypeHolder holder) {
        useHint(holder.getHintType());
    }

    @Subscribe
    public void onHintInfoEvent(HintText hintText) {
        showHintDialog(hintText.getHintInfo());
    }

    @Subscribe
    public void onOpenHintDialogEvent(OpenHintDialogEvent event) {
        showInfoDialog();
    }

    @Subscribe
    public void onOpenStatsDialogEvent(OpenStatsDialogEvent event) {
        showStatsDialog();
    }

    @Subscribe
    public void onHintEvent(HintEvent event) {
        animateHintsCount();
    }

    /**
     * Every solved puzzle goes through showPeriodicPrompts, which decides whether anything is
     * shown this time.
     */
    @Subscribe
    public void onPuzzleSolvedEvent(PuzzleSolvedEvent event) {
        showPeriodicPrompts();
    }

    @Subscribe
    public void onNotEnoughHintsEvent(NotEnoughHintsEvent event) {
        showNoHintsDialog();
    }

}
