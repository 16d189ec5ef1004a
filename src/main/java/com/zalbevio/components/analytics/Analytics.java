/*
 * Declares the tracking calls that every analytics backend in this package implements, so callers
 * can record events, timings, activity lifecycle, screens and shares without depending on a
 * particular backend.
 */
package com.zalbevio.components.analytics;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface Analytics {

  void trackEvent(@NonNull String category, @Nullable String action, @Nullable String label, @Nullable Long value);

  void trackTiming(@NonNull String category, long intervalInMilliseconds, @Nullable String name, @Nullable String label);

  void trackActivityStart(@NonNull Activity activity);

  void trackActivityStop(@NonNull Activity activity);

  void trackScreen(@NonNull String name);

  void trackShare(@NonNull String contentId, @Nullable String contentName, @Nullable String contentType, @Nullable String method);
}
