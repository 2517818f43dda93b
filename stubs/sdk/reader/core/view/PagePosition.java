// Stand-in for the novel reader engine (reader.*): which page of the spread is meant.
package reader.core.view;

public enum PagePosition {
    previous,
    current,
    next
}
