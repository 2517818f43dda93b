// Stand-in for the novel reader engine (reader.*): a receiver of reader statistics events.
package reader.core.event;

public interface StatsEventHandler extends EventHandler {
}
