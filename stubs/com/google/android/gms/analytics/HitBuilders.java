/*
 * Stand-in for Google Play services analytics (com.google.android.gms.analytics), which no reachable
 * registry serves. Only the members the app calls; a Tracker keeps what it is sent and sends nothing.
 */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {
    public static class ScreenViewBuilder {
        public Map<String, String> build() {
            Map<String, String> hit = new HashMap<String, String>();
            hit.put("&t", "screenview");
            return hit;
        }
    }
}
