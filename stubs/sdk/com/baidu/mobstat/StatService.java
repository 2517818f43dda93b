// Stand-in for the Baidu mobile statistics SDK: start, consent, OAID and events are kept in memory (EVENTS and the getters) so a test can read them; nothing is sent.
package com.baidu.mobstat;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class StatService {
    /** Every event recorded, oldest first. */
    public static final List<Event> EVENTS = new CopyOnWriteArrayList<>();

    private static boolean started;
    private static Boolean authorized;
    private static String oaid;

    private StatService() {
    }

    public static void setAppKey(String appKey) {
    }

    public static void setAppChannel(Context context, String channel, boolean withPreviousChannel) {
    }

    public static void setDebugOn(boolean debugOn) {
    }

    /** Whether the user agreed to collection; until then nothing is to be collected. */
    public static void setAuthorizedState(Context context, boolean authorizedState) {
        authorized = authorizedState;
    }

    public static void start(Context context) {
        started = true;
    }

    public static void setOaid(Context context, String value) {
        oaid = value;
    }

    public static void onEvent(Context context, String eventId, String label) {
        EVENTS.add(new Event(eventId, label, Collections.emptyMap()));
    }

    public static void onEvent(Context context, String eventId, String label, int acc, Map<String, String> attributes) {
        EVENTS.add(new Event(eventId, label, attributes == null ? Collections.emptyMap() : new HashMap<>(attributes)));
    }

    /** Whether start ran (read by tests). */
    public static boolean isStarted() {
        return started;
    }

    /** The last consent given through setAuthorizedState, null if none was (read by tests). */
    public static Boolean getAuthorizedState() {
        return authorized;
    }

    /** The last OAID given through setOaid (read by tests). */
    public static String getOaid() {
        return oaid;
    }

    public static final class Event {
        public final String id;
        public final String label;
        public final Map<String, String> attributes;

        Event(String id, String label, Map<String, String> attributes) {
            this.id = id;
            this.label = label;
            this.attributes = attributes;
        }

        @Override
        public String toString() {
            return id + "/" + label + attributes;
        }
    }
}
