// Stand-in for Google Analytics' GoogleAnalytics: hands out trackers; the real SDK is not served.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    /**
     * One instance per process; the context is not kept.
     */
    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /**
     * A new tracker for the given property id on every call.
     */
    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}
