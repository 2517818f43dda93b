/*
 * Exercises ReaderManager as a host would: the singleton gets an engine and a delegate, and
 * opening a book goes out through the delegate's startReader. Font size, line spacing and bookmark
 * reading are checked on their normal and fallback paths. The delegate is a dynamic proxy that
 * records startReader's second argument and returns null for every call. Any delegate method with
 * a primitive return type would therefore throw if the reader called it.
 */
package app.reader.manager

import android.content.ComponentName
import android.content.Intent
import app.reader.manager.engine.ReaderEngine
import org.geometerplus.fbreader.Paths
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.AppState
import java.io.File
import java.lang.reflect.Proxy

/** Nothing in the tree calls ReaderManager: its entry is getInstance, with the engine and the host's delegate set on it. */
@RunWith(RobolectricTestRunner::class)
class ReaderManagerTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every intent the reader asked the delegate to start, in call order.
     */
    private val opened = mutableListOf<Intent>()
    private lateinit var manager: ReaderManager

    @Before
    fun start() {
        AppState.fresh()
        manager = ReaderManager.getInstance(app)
        manager.readerEngine = ReaderEngine(app)
        // The host's delegate; the reader only asks it to start the reader screen here.
        manager.callback = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ReaderDelegate::class.java)) { _, method, args ->
            if (method.name == "startReader") opened += args[1] as Intent
            null
        } as ReaderDelegate
    }

    /**
     * nanoTime gives each book a fresh id, so a bookmark file written for one book never matches
     * another.
     */
    private fun book(type: Int) = BookInfo().apply { id = "book${System.nanoTime()}"; this.type = type }

    /**
     * Writes the bookmark JSON where loadBookmark looks for it, in the cache directory, named by
     * book id and suffix; deleteOnExit removes it when the JVM ends.
     */
    private fun bookmarkFile(book: BookInfo, suffix: Int, text: String) =
        File(Paths.cacheDirectory(), "${book.id}_$suffix.bookmark").apply { writeText(text); deleteOnExit() }

    @Test
    fun opensABookChangesItsSettingsAndReadsItsBookmark() {
        val book = book(0)
        manager.openBook(app, book, true)
        // single fails if openBook started the reader more or fewer times than once.
        val intent = opened.single()
        assertEquals("com.baidu.searchbox.reader.action.VIEW", intent.action)
        assertEquals(ComponentName(app.packageName, "org.geometerplus.android.fbreader.FBReader"), intent.component)
        assertSame(book, intent.getSerializableExtra("book_info"))
        assertTrue(manager.launching)

        manager.setFontSize(9)
        assertEquals(9, manager.fontSize)
        manager.setLineSpacing(22)
        assertEquals(22, manager.lineSpaceMode)
        // Both 22 and 20 are kept exactly as given, so each lies in the accepted range.
        manager.setLineSpacing(20)
        assertEquals(20, manager.lineSpaceMode)

        bookmarkFile(book, 1, """{"chapter": 3, "position": "2:0:15"}""")
        val bookmark = manager.loadBookmark(book)
        assertEquals(3, bookmark.data.chapterIndex)
        assertEquals("2:0:15", bookmark.data.position)
    }

    @Test
    fun outOfRangeSettingsAndMissingOrBadBookmarksFallBack() {
        manager.setFontSize(9)
        // 0 is refused and the earlier 9 stays in place.
        manager.setFontSize(0)
        assertEquals(9, manager.fontSize)
        manager.setLineSpacing(7)
        // An out-of-range 7 yields 21, not the value asked for.
        assertEquals(21, manager.lineSpaceMode)

        // Local books (types 1 and 2) keep their bookmark under suffix 0.
        val local = book(2)
        bookmarkFile(local, 0, """{"chapter": 5}""")
        assertEquals(5, manager.loadBookmark(local).data.chapterIndex)
        // No file was written for this type-1 book, so there is no bookmark.
        assertNull(manager.loadBookmark(book(1)))
        val bad = book(0)
        // Text that is not JSON makes loadBookmark return null instead of throwing.
        bookmarkFile(bad, 1, "not a bookmark")
        assertNull(manager.loadBookmark(bad))
    }
}
