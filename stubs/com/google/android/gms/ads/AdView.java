/*
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads, the classic play-services-ads API), which
 * no reachable registry serves. Only the members the app calls; it serves no ads and shows a plain
 * placeholder instead.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/** A banner placeholder: a dark grey bar of the ad's size, labelled once an ad is loaded. */
public class AdView extends TextView {
    private String adUnitId;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.DKGRAY);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
    }

    public void setAdSize(AdSize size) {
        float density = getResources().getDisplayMetrics().density;
        setMinWidth((int) (size.width * density));
        setMinHeight((int) (size.height * density));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * The library throws here when the size or unit id is unset.
     */
    public void loadAd(AdRequest request) {
        setText("Ad");
    }
}
