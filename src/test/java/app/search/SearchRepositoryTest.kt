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
        assertNull(SearchRepository.searchHistory)

        listOf("a", "b", "c", "a").forEach(SearchRepository::saveSearchHistory)
        assertEquals("a", SearchRepository.searchHistory!!.first())
        assertEquals(listOf("a", "b", "c"), SearchRepository.searchHistory!!.sorted())

        PaperStore.put("search_history_storage_key", ArrayList((1..499).map { "k$it" }))
        SearchRepository.saveSearchHistory("new")
        assertEquals(499, SearchRepository.searchHistory!!.size)
        assertEquals("new", SearchRepository.searchHistory!!.first())
    }
}
