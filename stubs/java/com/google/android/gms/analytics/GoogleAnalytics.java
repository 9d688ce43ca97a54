package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Stand-in for Google Analytics, which the registry does not serve: it hands out trackers that
 * write their hits to the device log instead of sending them anywhere.
 */
public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    public static GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}
