// Part of the Answers stand-in: an event named by the caller.
package com.crashlytics.android.answers;

public class CustomEvent extends AnswersEvent<CustomEvent> {

    public CustomEvent(String eventName) {
        super(eventName);
    }

    public CustomEvent putCustomAttribute(String key, String value) {
        return put(key, value);
    }

    public CustomEvent putCustomAttribute(String key, Number value) {
        return put(key, value);
    }
}
