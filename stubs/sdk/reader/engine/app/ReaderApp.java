// Stand-in for the novel reader engine (reader.*): the Android reader application with its settings and open book.
package reader.engine.app;

import android.content.Context;

import org.geometerplus.android.fbreader.FBReader;

import reader.core.app.ReaderApplication;
import reader.core.model.BookModel;
import reader.core.option.Option;
import reader.core.text.BookView;

public class ReaderApp extends ReaderApplication {
    public final Context context;
    public String bookPath;
    public BookView bookView = new BookView();
    public final Option<Integer> fontSizeOption = new Option<>(6);
    public final Option<Boolean> fullScreenOption = new Option<>(false);
    public final Option<SwitchInterval> autoSwitchIntervalOption = new Option<>(new SwitchInterval(2));
    private final BookModel bookModel = new BookModel();

    public ReaderApp(Context context) {
        this.context = context;
    }

    public BookModel getBookModel() {
        return bookModel;
    }

    /** The reader screen, when one is open; none in the plain engine. */
    public FBReader getReader() {
        return null;
    }

    public static class SwitchInterval {
        public final int minutes;

        public SwitchInterval(int minutes) {
            this.minutes = minutes;
        }
    }
}
