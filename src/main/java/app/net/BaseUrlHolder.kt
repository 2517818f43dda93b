/*
 * Holds the base URL for requests, returning the built-in default until setBaseUrl is called.
 */
package app.net

/**
 * Base URL 容器
 */
object BaseUrlHolder {

    private const val DEFAULT_BASE_URL = "https://market.example"

    private var baseUrl: String? = null

    fun getBaseUrl(): String {
        return baseUrl ?: DEFAULT_BASE_URL
    }

    fun setBaseUrl(url: String) {
        baseUrl = url
    }
}
