// Stand-in for the novel reader engine (reader.*): the reader application core, its named actions and page view.
package reader.core.app;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

import reader.common.action.ReaderAction;
import reader.core.text.PageView;

public class ReaderApplication {
    public final Map<String, ReaderAction> actionMap = new HashMap<>();
    public PageView pageView = new PageView();

    /** The page widget, shown only inside a reader screen; none in the plain engine. */
    public View getViewWidget() {
        return null;
    }
}
