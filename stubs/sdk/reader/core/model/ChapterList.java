// Stand-in for the novel reader engine (reader.*): the chapters of the open book.
package reader.core.model;

import java.util.ArrayList;
import java.util.List;

public class ChapterList {
    public final List<Chapter> chapters = new ArrayList<>();

    public Chapter getChapter(int index) {
        return index >= 0 && index < chapters.size() ? chapters.get(index) : null;
    }
}
