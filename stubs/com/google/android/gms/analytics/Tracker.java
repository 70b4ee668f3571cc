/*
 * Stand-in for Google Play services analytics (com.google.android.gms.analytics), which no reachable
 * registry serves. Only the members the app calls; a Tracker keeps what it is sent and sends nothing.
 */
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    private final String trackingId;
    private String screenName;
    private final List<Map<String, String>> sent = new ArrayList<Map<String, String>>();

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    /** Keeps the hit, with the tracker's id and screen name, instead of sending it. */
    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<String, String>(params);
        hit.put("&tid", trackingId);
        if (screenName != null) {
            hit.put("&cd", screenName);
        }
        sent.add(hit);
    }

    public List<Map<String, String>> getSentHits() {
        return sent;
    }
}
