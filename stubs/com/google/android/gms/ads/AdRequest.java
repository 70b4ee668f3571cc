/*
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads, the classic play-services-ads API), which
 * no reachable registry serves. Only the members the app calls; it serves no ads and shows a plain
 * placeholder instead.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
