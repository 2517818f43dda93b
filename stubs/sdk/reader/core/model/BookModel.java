// Stand-in for the novel reader engine (reader.*): the open book.
package reader.core.model;

public class BookModel {
    public final ChapterModel chapterModel = new ChapterModel();
}
