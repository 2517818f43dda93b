/*
 * Checks the search history that SearchRepository keeps in PaperStore. Null or empty input is
 * ignored, a repeated keyword moves to the front instead of appearing twice, and the list is
 * capped at 499.
 */
package app.search

import e.m.a.b.storage.PaperStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppState

@RunWith(RobolectricTestRunner::class)
class SearchRepositoryTest {

    @Before
    fun fresh() = AppState.fresh()

    @Test
    fun historyKeepsEachKeywordOnceNewestFirstAndAtMost499() {
        SearchRepository.saveSearchHistory(null)
        SearchRepository.saveSearchHistory("")
        // Neither null nor the empty string creates a history.
        assertNull(SearchRepository.searchHistory)

        listOf("a", "b", "c").forEach(SearchRepository::saveSearchHistory)
        assertEquals(listOf("c", "b", "a"), SearchRepository.searchHistory)
        SearchRepository.saveSearchHistory("a")
        assertEquals(listOf("a", "c", "b"), SearchRepository.searchHistory)

        // The history is filled to the cap directly under its store key; saving one more drops the
        // oldest, so the size stays 499 with the newest first.
        PaperStore.put("search_history_storage_key", ArrayList((1..499).map { "k$it" }))
        SearchRepository.saveSearchHistory("new")
        assertEquals(499, SearchRepository.searchHistory!!.size)
        assertEquals("new", SearchRepository.searchHistory!!.first())
    }
}
