/*
 * Application object that owns one Otto bus, bound to the main thread, and one lazily built
 * analytics tracker; activities cast getApplication() to App to reach both.
 */
package com.tornevio.classic.animalsquiz;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

public class App extends Application {
    private Tracker tracker;

    // Event bus shared through the application
    public Bus eventBus = new Bus(ThreadEnforcer.MAIN);

    public Bus getEventBus() {
        return eventBus;
    }


    /**
     * Synchronized so concurrent first calls build only one tracker from the tracker_id string;
     * later calls return the cached one.
     */
    public synchronized Tracker getTracker() {
        if (tracker == null) {
            tracker = GoogleAnalytics.getInstance(this).newTracker(getString(R.string.tracker_id));
        }
        return tracker;
    }

    @Override public void onCreate() {
        super.onCreate();
    }

}
