// Stand-in for the novel reader engine (reader.*): a receiver of reader events.
package reader.core.event;

public interface EventHandler {
    void handle(long eventId, int eventType, Object... args);
}
