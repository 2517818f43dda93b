package app.reader.manager;

import java.io.Serializable;

/**
 * A book handed to the reader (sent as the "book_info" intent extra). type 0 is an online book, 1 and 2
 * are local books; the bookmark file of a book is named from its id and type.
 */
public class BookInfo implements Serializable {
    public String id;
    public int type;
}
