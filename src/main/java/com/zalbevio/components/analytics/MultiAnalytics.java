/*
 * Fans each Analytics call out to a fixed list of backends, calling them in list order with the
 * same arguments. The list is copied at construction from either a List or an array, so later
 * changes to the caller's collection do not change which backends receive calls.
 */
package com.zalbevio.components.analytics;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MultiAnalytics implements Analytics {

  private final List<Analytics> mSubitems;

  public MultiAnalytics(List<Analytics> analyticsList) {
    // An empty list or array gives a MultiAnalytics whose calls all do nothing.
    mSubitems = new ArrayList<>();
    mSubitems.addAll(analyticsList);
  }

  public MultiAnalytics(Analytics[] analyticsList) {
    mSubitems = new ArrayList<>();
    Collections.addAll(mSubitems, analyticsList);
  }

  @Override
  public void trackEvent(@NonNull String category, @Nullable String action, @Nullable String label, @Nullable Long value) {
    // Backends are called one after another on the calling thread. An exception from one stops the
    // loop, so the backends after it in the list miss that call.
    for (Analytics subitem : mSubitems) {
      subitem.trackEvent(category, action, label, value);
    }
  }

  @Override
  public void trackTiming(@NonNull String category, long intervalInMilliseconds, @Nullable String name, @Nullable String label) {
    for (Analytics subitem : mSubitems) {
      subitem.trackTiming(category, intervalInMilliseconds, name, label);
    }
  }

  @Override
  public void trackActivityStart(@NonNull Activity activity) {
    for (Analytics subitem : mSubitems) {
      subitem.trackActivityStart(activity);
    }
  }

  @Override
  public void trackActivityStop(@NonNull Activity activity) {
    for (Analytics subitem : mSubitems) {
      subitem.trackActivityStop(activity);
    }
  }

  @Override
  public void trackScreen(@NonNull String name) {
    for (Analytics subitem : mSubitems) {
      subitem.trackScreen(name);
    }
  }

  @Override
  public void trackShare(@NonNull String contentId, @Nullable String contentName, @Nullable String contentType, @Nullable String method) {
    for (Analytics subitem : mSubitems) {
      subitem.trackShare(contentId, contentName, contentType, method);
    }
  }
}
