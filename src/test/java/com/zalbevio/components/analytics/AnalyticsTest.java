/*
 * Checks the analytics backends by reading what they write to logcat through ShadowLog. The
 * application's Analytics logs under the Answers tag and GoogleAnalyticsAnalytics under
 * GoogleAnalytics. MultiAnalytics passes one call on to each of its backends in order, and
 * SimpleTrafficStats adds up the byte counts reported to it.
 */
package com.zalbevio.components.analytics;

import android.app.Activity;
import android.content.Context;

import com.crashlytics.android.answers.Answers;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.zalbevio.apkshare.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    private static List<String> logcat(String... tags) {
        // Keeps messages whose tag is any of the given ones, in the order they were logged, so the
        // interleaving between backends stays visible.
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (Arrays.asList(tags).contains(item.tag)) {
                messages.add(item.msg);
            }
        }
        return messages;
    }

    @Test
    public void answersLogsEventsScreensAndOnlyTheGivenShareFields() {
        Analytics analytics = ((Application) RuntimeEnvironment.getApplication()).getAnalytics();
        analytics.trackEvent("cat", "open", "lbl", 7L);
        analytics.trackEvent("cat", null, null, null);
        analytics.trackScreen("Main");
        analytics.trackShare("id", null, null, "mail");
        analytics.trackTiming("cat", 5, "load", null);

        // An event is named after its action, or "event" when the action is null, and null fields
        // are left out. trackTiming writes nothing, and the share keeps only its non-null
        // contentId and method.
        assertEquals(Arrays.asList(
                "open {category=cat, label=lbl, value=7}",
                "event {category=cat}",
                "contentView {contentType=screen, contentId=Main}",
                "share {contentId=id, method=mail}"), logcat("Answers"));
    }

    @Test
    public void googleAnalyticsSendsHitsThroughItsTracker() {
        Context context = RuntimeEnvironment.getApplication();
        GoogleAnalytics googleAnalytics = GoogleAnalytics.getInstance(context);
        // Built from a resource id, the tracker is named after the resource's entry name, here
        // file_paths, and has no screen set yet.
        new GoogleAnalyticsAnalytics(context, googleAnalytics, com.zalbevio.apkshare.R.xml.file_paths)
                .trackEvent("cat", "act", null, 2L);
        // Built from a tracking id string. The screen set by trackScreen carries into later hits,
        // as the expected screen=Main on them shows.
        Analytics analytics = new GoogleAnalyticsAnalytics(context, googleAnalytics, "UA-1");
        analytics.trackScreen("Main");
        analytics.trackTiming("cat", 250, "load", "cold");
        analytics.trackShare("id", "Name", "apk", "mail");
        analytics.trackActivityStart(new Activity());
        analytics.trackActivityStop(new Activity());

        // trackShare becomes an event in category share, with the content type as action and the
        // id as label; the name and the method are dropped.
        assertEquals(Arrays.asList(
                "file_paths screen=null {type=event, category=cat, action=act, value=2}",
                "UA-1 screen=Main {type=screenview}",
                "UA-1 screen=Main {type=timing, category=cat, value=250, variable=load, label=cold}",
                "UA-1 screen=Main {type=event, category=share, action=apk, label=id}",
                "activity start: android.app.Activity",
                "activity stop: android.app.Activity"), logcat("GoogleAnalytics"));
    }

    @Test
    public void multiAnalyticsCallsEveryBackendInOrder() {
        Context context = RuntimeEnvironment.getApplication();
        GoogleAnalytics googleAnalytics = GoogleAnalytics.getInstance(context);
        // NullAnalytics adds nothing to the log, and both the List and the array constructors call
        // their backends in the given order.
        new MultiAnalytics(Arrays.asList(
                new AnswersAnalytics(Answers.getInstance()),
                new NullAnalytics(),
                new GoogleAnalyticsAnalytics(context, googleAnalytics, "UA-1"))).trackScreen("A");
        new MultiAnalytics(new Analytics[] {
                new GoogleAnalyticsAnalytics(context, googleAnalytics, "UA-2"),
                new AnswersAnalytics(Answers.getInstance())}).trackScreen("B");

        assertEquals(Arrays.asList(
                "contentView {contentType=screen, contentId=A}",
                "UA-1 screen=A {type=screenview}",
                "UA-2 screen=B {type=screenview}",
                "contentView {contentType=screen, contentId=B}"), logcat("Answers", "GoogleAnalytics"));
    }

    @Test
    public void trafficStatsCountFromTheirStartAndAddApiBytes() {
        TrafficStats stats = new SimpleTrafficStats(RuntimeEnvironment.getApplication());
        stats.addApiBytesSent(100);
        stats.addApiBytesSent(20);
        stats.addApiBytesReceived(7);

        // The API counters sum what was added, 100+20=120 sent and 7 received. The device-wide
        // counts start at zero when the stats object is made, and nothing has moved since.
        assertEquals(120, stats.getApiBytesSentSinceStart());
        assertEquals(7, stats.getApiBytesReceivedSinceStart());
        assertEquals(0, stats.getBytesSentSinceStart());
        assertEquals(0, stats.getBytesReceivedSinceStart());
    }
}
