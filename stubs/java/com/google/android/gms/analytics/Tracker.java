// Stand-in for Google Analytics' Tracker: keeps the screen name and the hits it is sent; the real
// SDK is not served, so nothing leaves the device.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    /** Hit parameter for the tracking id (measurement protocol name). */
    public static final String TRACKING_ID = "&tid";
    /** Hit parameter for the screen name (measurement protocol name). */
    public static final String SCREEN_NAME = "&cd";

    private final String trackingId;
    private final List<Map<String, String>> hits = new ArrayList<>();
    private String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    /**
     * Sent with every later hit until it is set again.
     */
    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    /**
     * Keeps a copy of the hit with the tracking id and the current screen name added.
     */
    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(params);
        hit.put(TRACKING_ID, trackingId);
        if (screenName != null) {
            hit.put(SCREEN_NAME, screenName);
        }
        hits.add(hit);
    }

    /**
     * The hits sent so far, oldest first.
     */
    public List<Map<String, String>> getHits() {
        return Collections.unmodifiableList(hits);
    }
}
