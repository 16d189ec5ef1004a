// Part of the Google Analytics stand-in: sends each hit by writing it to logcat under the tag
// "GoogleAnalytics", with the tracker and the screen.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
    private final String mTrackingId;
    private String mScreenName;

    Tracker(String trackingId) {
        mTrackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        mScreenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Log.i(GoogleAnalytics.TAG, mTrackingId + " screen=" + mScreenName + " " + hit);
    }
}
