// Stand-in for the novel reader engine (reader.*): a receiver of reader events.
package reader.core.event;

public interface ReaderEventHandler extends EventHandler {
}
