package app.reward.manager

/**
 * Content SDK settings taken from the reward config.
 */
object DpConfigHolder {
    var appId: String? = null
    var debug: Boolean = false
    var partner: String? = null
    var secureKey: String? = null
    var mockSessionId: String? = null
}
