// Part of the Answers stand-in: an event's name and the attributes put into it, in order.
package com.crashlytics.android.answers;

import java.util.LinkedHashMap;
import java.util.Map;

abstract class AnswersEvent<T extends AnswersEvent<T>> {
    private final String mName;
    private final Map<String, Object> mAttributes = new LinkedHashMap<>();

    AnswersEvent(String name) {
        mName = name;
    }

    @SuppressWarnings("unchecked")
    T put(String key, Object value) {
        mAttributes.put(key, value);
        return (T) this;
    }

    @Override
    public String toString() {
        return mName + " " + mAttributes;
    }
}
