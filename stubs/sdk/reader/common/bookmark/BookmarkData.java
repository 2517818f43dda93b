// Stand-in for the novel reader engine (reader.*): a saved bookmark, and the parser the host sets for reading it.
package reader.common.bookmark;

public class BookmarkData {
    public static Object parser;

    /** The chapter index and the position in it ("paragraph:element:char"). */
    public int chapterIndex;
    public String position;
}
