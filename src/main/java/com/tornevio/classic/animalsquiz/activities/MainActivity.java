/*
 * Game's intro screen: it reuses the framework intro, logs an analytics screen view, and sends
 * Play to LevelSelectionActivity rather than the framework's plain level screen. The more-games,
 * reset and stats overrides only call the base versions.
 */
package com.tornevio.classic.animalsquiz.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.tornevio.classic.animalsquiz.App;
import com.tornevio.framework.activity.BaseIntroActivity;

public class MainActivity extends BaseIntroActivity {
    private Tracker tracker;

	@Override
	public void moreGamesBtn(View v) {
		super.moreGamesBtn(v);
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Get tracker.
        tracker = ((App) getApplication()).getTracker();

        tracker.setScreenName(getLocalClassName());

        // Send a screen view.
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

	@Override
	public void playBtn(View v) {
		// Finishing drops the intro; the level screen's back action starts a new MainActivity
		// instead.
		startActivity(new Intent(this, LevelSelectionActivity.class));
		finish();
	}
	
	@Override
	public void resetGameBtn(View v) {
		super.resetGameBtn(v);
	}

	@Override
	public void statsBtn(View v) {
		super.statsBtn(v);
	}

}
