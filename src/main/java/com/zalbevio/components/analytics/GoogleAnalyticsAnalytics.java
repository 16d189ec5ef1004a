/*
 * Sends the Analytics calls to Google Analytics through one Tracker created at construction, built
 * either from an XML tracker configuration or from a tracker id. Events, timings, screen views and
 * shares become hits sent on that tracker. Activity start and stop go to the GoogleAnalytics
 * instance itself.
 */
package com.zalbevio.components.analytics;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.XmlRes;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class GoogleAnalyticsAnalytics implements Analytics {

  private final GoogleAnalytics mAnalytics;
  private final Tracker mTracker;

  public GoogleAnalyticsAnalytics(
          @NonNull Context appContext,
          @NonNull GoogleAnalytics analytics,
          @XmlRes int trackerRes
  ) {
    mAnalytics = analytics;
    mTracker = mAnalytics.newTracker(trackerRes);
  }

  public GoogleAnalyticsAnalytics(
          @NonNull Context appContext,
          @NonNull GoogleAnalytics analytics,
          @NonNull String trackerId
  ) {
    mAnalytics = analytics;
    mTracker = mAnalytics.newTracker(trackerId);
  }

  @Override
  public void trackEvent(@NonNull String category, @Nullable String action, @Nullable String label, @Nullable Long value) {
    HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
    builder.setCategory(category);
    // An event hit needs an action, so a null action falls back to "event" as in AnswersAnalytics.
    builder.setAction(action == null ? "event" : action);
    if (label != null) builder.setLabel(label);
    if (value != null) builder.setValue(value);
    mTracker.send(builder.build());
  }

  @Override
  public void trackTiming(@NonNull String category, long intervalInMilliseconds, @Nullable String name, @Nullable String label) {
    HitBuilders.TimingBuilder builder = new HitBuilders.TimingBuilder();
    builder.setCategory(category);
    // The interval is sent as the timing value in milliseconds. The name fills the timing variable
    // and the label fills the label, each only when it is non-null.
    builder.setValue(intervalInMilliseconds);
    if (name != null) builder.setVariable(name);
    if (label != null) builder.setLabel(label);
    mTracker.send(builder.build());
  }

  @Override
  public void trackActivityStart(@NonNull Activity activity) {
    mAnalytics.reportActivityStart(activity);
  }

  @Override
  public void trackActivityStop(@NonNull Activity activity) {
    mAnalytics.reportActivityStop(activity);
  }

  @Override
  public void trackScreen(@NonNull String name) {
    // The screen name is set on the tracker before the view hit is built and sent, so the hit
    // carries it. It also stays on the tracker for the hits sent after it.
    mTracker.setScreenName(name);
    mTracker.send(new HitBuilders.AppViewBuilder().build());
  }

  @Override
  public void trackShare(@NonNull String contentId, @Nullable String contentName, @Nullable String contentType, @Nullable String method) {
    HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
    // A share becomes an event in the "share" category, with the content id as the label and the
    // content type, when given, as the action. The contentName and method arguments are not sent.
    builder.setCategory("share");
    if (contentType != null) builder.setAction(contentType);
    builder.setLabel(contentId);
    mTracker.send(builder.build());
  }
}
