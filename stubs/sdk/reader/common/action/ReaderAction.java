// Stand-in for the novel reader engine (reader.*): a named reader action.
package reader.common.action;

public interface ReaderAction {
    void run(Object... args);
}
