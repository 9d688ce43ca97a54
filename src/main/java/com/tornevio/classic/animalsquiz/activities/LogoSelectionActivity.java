/*
 * Game's puzzle grid screen: it points the framework grid at ScreenSlideActivity, builds the grid,
 * and logs an analytics screen view. Back, by button or system key, reopens LevelSelectionActivity
 * and finishes this screen.
 */
package com.tornevio.classic.animalsquiz.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.tornevio.classic.animalsquiz.App;
import com.tornevio.classic.animalsquiz.activities.slide.ScreenSlideActivity;
import com.tornevio.framework.activity.BaseLogoActivity;

public class LogoSelectionActivity extends BaseLogoActivity {
    private Tracker tracker;

    private void back() {
        startActivity(new Intent(this, LevelSelectionActivity.class));
        finish();
    }

    public void back(View v) {
        back();
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setupLogoGrid, since every tile's click listener starts this class with the
        // puzzle's level and position.
        gameActivity = ScreenSlideActivity.class;
        setupLogoGrid();
        // Get tracker.
        tracker = ((App) getApplication()).getTracker();

        tracker.setScreenName(getLocalClassName());

        // Send a screen view.
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

}
