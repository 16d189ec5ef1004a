// Stand-in for Google Analytics, which no registry here serves: it makes trackers and writes the
// activity starts and stops it is told of to logcat under the tag "GoogleAnalytics".
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class GoogleAnalytics {
    static final String TAG = "GoogleAnalytics";

    private final Context mContext;

    private GoogleAnalytics(Context context) {
        mContext = context;
    }

    public static GoogleAnalytics getInstance(Context context) {
        return new GoogleAnalytics(context.getApplicationContext());
    }

    /**
     * The tracker is named by its configuration resource.
     */
    public Tracker newTracker(int configResId) {
        return new Tracker(mContext.getResources().getResourceEntryName(configResId));
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }

    public void reportActivityStart(Activity activity) {
        Log.i(TAG, "activity start: " + activity.getClass().getName());
    }

    public void reportActivityStop(Activity activity) {
        Log.i(TAG, "activity stop: " + activity.getClass().getName());
    }
}
