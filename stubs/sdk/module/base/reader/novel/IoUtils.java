// Stand-in for the Baidu novel SDK's global callbacks (module.base.reader.novel): feed and reader events for the host app.
package module.base.reader.novel;

import module.base.reader.novel.model.ReaderInfo;

public interface IoUtils {
    void onFeedShow(long time);

    void onFeedDuration(float duration);

    void onFeedQuit(long time);

    void enterReader(ReaderInfo readerInfo);

    void quitReader(ReaderInfo readerInfo);
}
