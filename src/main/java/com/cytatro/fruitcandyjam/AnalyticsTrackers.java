/*
 * Application subclass that lazily builds one Google Analytics tracker; getDefaultTracker is
 * synchronized, so concurrent first calls still create only one tracker.
 */
package com.cytatro.fruitcandyjam;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class AnalyticsTrackers extends Application {

    private Tracker mTracker;

    public AnalyticsTrackers(){
        super();
    }

    synchronized public Tracker getDefaultTracker(){
        if(mTracker==null){
            mTracker=GoogleAnalytics.getInstance(this).newTracker("UA-00000000-0");
        }
            return mTracker;

    }

}
