// Stand-in for the novel reader engine (reader.*): a chapter of the open book; chapterInfo is the host app's own ChapterInfo.
package reader.core.model;

import app.reader.manager.ChapterInfo;

public class Chapter {
    public String extraJson;
    public ChapterInfo chapterInfo;
}
