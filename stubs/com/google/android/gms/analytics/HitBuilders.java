// Part of the Google Analytics stand-in: builds hits as maps of the fields set, with their type.
package com.google.android.gms.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Unlike Google Analytics, whose builders key hits by Measurement Protocol parameters such as &t
 * and &ec, this stub keys them by plain names like "type" and "category".
 */
public class HitBuilders {

    protected static class HitBuilder<T extends HitBuilder<T>> {
        private final Map<String, String> mHit = new LinkedHashMap<>();

        HitBuilder(String type) {
            mHit.put("type", type);
        }

        @SuppressWarnings("unchecked")
        T set(String key, Object value) {
            mHit.put(key, String.valueOf(value));
            return (T) this;
        }

        public Map<String, String> build() {
            return new LinkedHashMap<>(mHit);
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {
        public EventBuilder() {
            super("event");
        }

        public EventBuilder setCategory(String category) {
            return set("category", category);
        }

        public EventBuilder setAction(String action) {
            return set("action", action);
        }

        public EventBuilder setLabel(String label) {
            return set("label", label);
        }

        public EventBuilder setValue(long value) {
            return set("value", value);
        }
    }

    public static class TimingBuilder extends HitBuilder<TimingBuilder> {
        public TimingBuilder() {
            super("timing");
        }

        public TimingBuilder setCategory(String category) {
            return set("category", category);
        }

        public TimingBuilder setValue(long value) {
            return set("value", value);
        }

        public TimingBuilder setVariable(String variable) {
            return set("variable", variable);
        }

        public TimingBuilder setLabel(String label) {
            return set("label", label);
        }
    }

    public static class AppViewBuilder extends HitBuilder<AppViewBuilder> {
        public AppViewBuilder() {
            super("screenview");
        }
    }
}
