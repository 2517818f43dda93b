package app.reward.manager

import android.content.Context

/**
 * State of the red-packet (LuckyCat) part: the city code from initLuckyCat, and whether the
 * red-packet SDK was started by PangrowthManager.
 */
object LuckyCatHelper {
    var cityCode: String? = null
        private set
    private var started = false

    fun init(context: Context, cityCode: String?) {
        this.cityCode = cityCode
    }

    fun start() {
        started = true
    }

    fun isReady(context: Context): Boolean = started
}
