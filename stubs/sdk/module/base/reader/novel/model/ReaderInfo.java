// Stand-in for the Baidu novel SDK's global callbacks (module.base.reader.novel): the book and chapter being read.
package module.base.reader.novel.model;

public class ReaderInfo {
    public String bookId;
    public String chapterId;
}
