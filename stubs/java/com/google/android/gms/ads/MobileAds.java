package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Google Mobile Ads, which the registry does not serve: no ad network is contacted.
 */
public class MobileAds {
    /**
     * Only logs; the real call starts the ads SDK.
     */
    public static void initialize(Context context, String applicationId) {
        Log.i("Ads", "initialized " + applicationId);
    }
}
