// Stand-in for the novel reader engine (reader.*): the paged view of the open book (the plain one stays on its first page).
package reader.core.text;

import reader.core.view.PagePosition;

public class PageView {
    public int getPageNumber(PagePosition position) {
        return 0;
    }
}
