// Stand-in for the Umeng analytics SDK: events are kept in memory (EVENTS) so a test can read them; nothing is sent.
package com.umeng.analytics;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class MobclickAgent {
    /** Every event recorded, oldest first. */
    public static final List<Event> EVENTS = new CopyOnWriteArrayList<>();

    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId) {
        EVENTS.add(new Event(eventId, Collections.emptyMap()));
    }

    /** The label is kept as the "label" attribute. */
    public static void onEvent(Context context, String eventId, String label) {
        EVENTS.add(new Event(eventId, Collections.singletonMap("label", label)));
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        EVENTS.add(new Event(eventId, new HashMap<>(attributes)));
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> attributes) {
        EVENTS.add(new Event(eventId, new HashMap<>(attributes)));
    }

    public static final class Event {
        public final String id;
        public final Map<String, ?> attributes;

        Event(String id, Map<String, ?> attributes) {
            this.id = id;
            this.attributes = attributes;
        }

        @Override
        public String toString() {
            return id + attributes;
        }
    }
}
