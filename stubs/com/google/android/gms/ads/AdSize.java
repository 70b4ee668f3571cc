/*
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads, the classic play-services-ads API), which
 * no reachable registry serves. Only the members the app calls; it serves no ads and shows a plain
 * placeholder instead.
 */
package com.google.android.gms.ads;

public final class AdSize {
    /** The standard banner, 320x50 dp. */
    public static final AdSize BANNER = new AdSize(320, 50);

    final int width;
    final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
