/*
 * Game's level list screen: it points the framework level screen at LogoSelectionActivity, builds
 * the list, and logs one analytics screen view per creation. Back, by button or system key,
 * reopens MainActivity and finishes this screen.
 */
package com.tornevio.classic.animalsquiz.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.tornevio.classic.animalsquiz.App;
import com.tornevio.framework.activity.BaseLevelActivity;

public class LevelSelectionActivity extends BaseLevelActivity {
    private Tracker tracker;

    private void back() {
        startActivity(new Intent(this, MainActivity.class));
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
        // Set before setupLevels, because each unlocked row's click starts this class.
        nextActivity = LogoSelectionActivity.class;
        setupLevels();
        // Get tracker.
        tracker = ((App) getApplication()).getTracker();

        tracker.setScreenName(getLocalClassName());

        // Send a screen view.
        tracker.send(new HitBuilders.ScreenViewBuilder().build());

    }

}
