// Stand-in for the novel reader engine (reader.*): the text view of the open book (the plain book has no text to move to).
package reader.core.text;

public class BookView {
    public void gotoChapter(int chapterIndex, String position) {
    }
}
