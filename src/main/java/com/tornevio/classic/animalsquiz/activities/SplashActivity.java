/*
 * Passes the App's event bus into the GameData singleton, then opens MainActivity and finishes, so
 * backing out of the intro does not land on this screen again.
 */
package com.tornevio.classic.animalsquiz.activities;

import android.content.Intent;
import android.os.Bundle;

import com.tornevio.classic.animalsquiz.App;
import com.tornevio.framework.activity.BaseActivity;
import com.tornevio.framework.data.GameData;

public class SplashActivity extends BaseActivity {

    protected void startMainActivity() {
        startActivity(new Intent(this , MainActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App app = (App)getApplication();
        GameData.getInstance(getApplicationContext()).setBus(app.getEventBus());
        startMainActivity();
    }
}
