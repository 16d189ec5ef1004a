/*
 * Implements every Analytics call as a no-op. Callers can keep an Analytics reference and call it
 * unconditionally when nothing should be recorded, and it can also sit in a MultiAnalytics as an
 * entry that takes calls and drops them.
 */
package com.zalbevio.components.analytics;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class NullAnalytics implements Analytics {

  @Override
  public void trackEvent(@NonNull String category, @Nullable String action, @Nullable String label, @Nullable Long value) {
    // NO_OP
  }

  @Override
  public void trackTiming(@NonNull String category, long intervalInMilliseconds, @Nullable String name, @Nullable String label) {
    // NO_OP
  }

  @Override
  public void trackActivityStart(@NonNull Activity activity) {
    // NO_OP
  }

  @Override
  public void trackActivityStop(@NonNull Activity activity) {
    // NO_OP
  }

  @Override
  public void trackScreen(@NonNull String name) {
    // NO_OP
  }

  @Override
  public void trackShare(@NonNull String contentId, @Nullable String contentName, @Nullable String contentType, @Nullable String method) {
    // NO_OP
  }
}
