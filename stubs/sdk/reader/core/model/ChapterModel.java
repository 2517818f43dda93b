// Stand-in for the novel reader engine (reader.*): chapter positions of the open book ("paragraph:element:char" strings); the plain model holds no text.
package reader.core.model;

public class ChapterModel {
    public final ChapterList chapterList = new ChapterList();

    public int getChapterLength(int chapterIndex) {
        return 0;
    }

    public static String formatPosition(int paragraph, int element, int character) {
        return paragraph + ":" + element + ":" + character;
    }

    public String getPositionString(int chapterIndex, int offset) {
        return formatPosition(0, 0, offset);
    }
}
