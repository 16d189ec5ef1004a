/*
 * Maps the Analytics calls onto Crashlytics Answers: generic events become custom events, screens
 * and activity starts become content views, and shares become share events. Timing and
 * activity-stop calls are accepted but send nothing.
 */
package com.zalbevio.components.analytics;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.answers.ShareEvent;

public class AnswersAnalytics implements Analytics {

  @NonNull
  private final Answers mAnswers;

  public AnswersAnalytics(@NonNull Answers answers) {
    mAnswers = answers;
  }

  @Override
  public void trackEvent(@NonNull String category, @Nullable String action, @Nullable String label, @Nullable Long value) {
    // Answers names a custom event by the action, so a null action is logged under the name
    // "event", and the category is kept as an attribute.
    CustomEvent event = new CustomEvent(action == null ? "event" : action);
    event.putCustomAttribute("category", category);
    // Optional attributes are added only when present, so a null label or value leaves that key
    // out of the event.
    if (label != null) event.putCustomAttribute("label", label);
    if (value != null) event.putCustomAttribute("value", value);
    mAnswers.logCustom(event);
  }

  @Override
  public void trackTiming(@NonNull String category, long intervalInMilliseconds, @Nullable String name, @Nullable String label) {
    // NO_OP
  }

  @Override
  public void trackActivityStart(@NonNull Activity activity) {
    // The activity's title becomes the screen name, so two activities that share a title are
    // counted as the same screen.
    trackScreen(activity.getTitle().toString());
  }

  @Override
  public void trackActivityStop(@NonNull Activity activity) {
    // NO_OP
  }

  @Override
  public void trackScreen(@NonNull String name) {
    mAnswers.logContentView(new ContentViewEvent()
            .putContentType("screen")
            .putContentId(name)
    );
  }

  @Override
  public void trackShare(@NonNull String contentId, @Nullable String contentName, @Nullable String contentType, @Nullable String method) {
    ShareEvent event = new ShareEvent()
            .putContentId(contentId);
    if (contentName != null) event.putContentName(contentName);
    if (contentType != null) event.putContentType(contentType);
    if (method != null) event.putMethod(method);
    mAnswers.logShare(event);
  }
}
