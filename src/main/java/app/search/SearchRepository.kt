/*
 * Keeps a local search history and sends hot-search and search requests. The history lives in
 * PaperStore as a list, newest first, and saveSearchHistory caps its size. Both requests send form
 * maps that include installed package names, run on the io scheduler and report back on the main
 * thread. Callbacks forward the result to a nullable listener.
 */
package app.search

import app.config2.LibConfig
import app.http.exception.BaseHttpException
import app.http.exception.ExceptionType
import app.installed.InstalledAppManager
import app.net.CallbackObserver
import app.search.model.HotSearchEntity
import app.search.model.SearchResponse
import app.search.network.SearchApi
import e.m.a.b.storage.PaperStore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.LinkedHashMap

object SearchRepository {

    fun clearHistory() {
        PaperStore.put("search_history_storage_key", null)
    }

    /**
     * Returns the list last stored by saveSearchHistory, or null when nothing is stored or after
     * clearHistory.
     */
    val searchHistory: MutableList<String>?
        get() = PaperStore.get("search_history_storage_key") as MutableList<String>?

    fun buildSourceParams(sourceFrom: Int): Map<String, String> {
        val params = LinkedHashMap<String, String>()
        params["source_from"] = sourceFrom.toString() + ""
        val installedApps = InstalledAppManager.getPackageNames() ?: ""
        params["installed_apps"] = installedApps
        return params
    }

    fun buildSearchRequest(
        contextData: List<Int>?,
        searchKey: String,
        searchType: Int,
        page: Int
    ): Map<String, String> {
        val params = LinkedHashMap<String, String>()
        params["search_key"] = searchKey
        params["search_type"] = searchType.toString() + ""
        params["page"] = page.toString() + ""
        // The list is sent in its toString form, for example [1, 2]; null becomes an empty string.
        params["context_data"] = contextData?.toString() ?: ""
        val installedApps = InstalledAppManager.getPackageNames() ?: ""
        params["installed_apps"] = installedApps
        return params
    }

    fun saveSearchHistory(searchKey: String?) {
        try {
            if (searchKey == null || searchKey.isEmpty()) {
                return
            }
            var searchHistory = searchHistory
            if (searchHistory == null) {
                searchHistory = ArrayList()
            }
            // Removing an existing copy moves a repeated key to the front instead of storing it
            // twice.
            if (searchHistory.contains(searchKey)) {
                searchHistory.remove(searchKey)
            }
            // Stored newest first; restore oldest-first order before appending.
            searchHistory.reverse()
            searchHistory.add(searchKey)
            // Trims the oldest entry once the list reaches 500, so at most 499 are kept: adding to
            // 499 entries gives 500, and the oldest is dropped, leaving 499.
            if (searchHistory.size >= 500) {
                searchHistory.removeAt(0)
            }
            // 倒序
            searchHistory.reverse()
            PaperStore.put("search_history_storage_key", searchHistory)
        } catch (e: Throwable) {
            if (LibConfig.isDebugMode()) {
                e.printStackTrace()
            }
        }
    }

    fun fetchSuggestions(
        sourceFrom: Int,
        listener: SearchListener?
    ) {
        val params = buildSourceParams(sourceFrom)
        val subscriber = SearchCallback(listener)
        // SearchApi.holder supplies the service; recommend receives only the source and installed
        // apps.
        val api = SearchApi.holder.get()
        api.recommend(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }

    fun search(
        contextData: List<Int>?,
        searchKey: String?,
        searchType: Int,
        page: Int,
        listener: SearchSuggestListener?
    ) {
        // A null or empty key sends no request, and the listener is never called.
        if (searchKey == null || searchKey.isEmpty()) {
            return
        }
        val params = buildSearchRequest(contextData, searchKey, searchType, page)
        val subscriber = SearchSuggestCallback(listener)
        val api = SearchApi.holder.get()
        api.search(params).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }

    interface SearchListener {
        fun onSuccess(entity: HotSearchEntity?)
        fun onError(code: Int, msg: String?)
    }

    interface SearchSuggestListener {
        fun onSuccess(searchResponse: SearchResponse?)
        fun onError(code: Int, msg: String?)
    }

    /**
     * Forwards success and API errors to the listener; with a null listener the result is dropped.
     */
    class SearchCallback(private val listener: SearchListener?) :
        CallbackObserver<HotSearchEntity>() {
        override fun onApiError(exception: BaseHttpException, type: ExceptionType) {
            if (listener != null) {
                listener.onError(exception.code, exception.msg)
            }
        }

        public override fun onNext(entity: HotSearchEntity) {
            listener?.onSuccess(entity)
        }
    }

    class SearchSuggestCallback(private val listener: SearchSuggestListener?) :
        CallbackObserver<SearchResponse>() {
        override fun onApiError(exception: BaseHttpException, type: ExceptionType) {
            if (listener != null) {
                listener.onError(exception.code, exception.msg)
            }
        }

        public override fun onNext(response: SearchResponse) {
            listener?.onSuccess(response)
        }
    }
}
