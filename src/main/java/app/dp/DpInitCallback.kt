package app.dp

/**
 * Result of initialising the content SDK for the reward SDK.
 */
interface DpInitCallback {
    fun onResult(success: Boolean)
}
