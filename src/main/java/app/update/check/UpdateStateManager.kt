/*
 * Holds the throttle and flag state for update prompts: a persisted has-new-update flag whose
 * changes post a RefreshEvent, a persisted time of the last "later" choice, and an in-memory
 * marker of the last prompt. canShowUpdate combines the configured interval in days with both
 * timestamps to decide whether an automatic check may run.
 */
package app.update.check

import app.bus.EventBus
import app.config.ConfigManager
import app.event.RefreshEvent
import e.m.a.b.storage.AppSettings

object UpdateStateManager {

    /**
     * Kept in memory only, so these reset when the process restarts; recordPromptTime sets them.
     */
    private var skipUntilNextDay = false
    private var lastPromptTime: Long = 0
    /**
     * One day in milliseconds.
     */
    private const val UPDATE_TIP_MILLS = 86400000L


    fun hasNewUpdateFlag(): Boolean {
        return AppSettings.getBoolean("sp_app_has_new_update_flag_key", false)
    }

    fun setHasNewUpdateFlag(hasNewUpdate: Boolean) {
        val oldValue = hasNewUpdateFlag()
        AppSettings.putBoolean("sp_app_has_new_update_flag_key", hasNewUpdate)
        // Posting only on a change avoids redundant refreshes when the same result is written
        // again.
        if (oldValue != hasNewUpdate) {
            EventBus.instance.post(RefreshEvent())
        }
    }

    /**
     * 获取配置的升级检测间隔时间
     */
    private val updateTimeInterval: Int
        get() = ConfigManager.getUpgradeCheckInterval()

    //是否已超过间隔时间
    val isUpdateTimeExpired: Boolean
        get() {
            val intervalDay = updateTimeInterval
            val lastUpTime = AppSettings.getLong("sp_app_click_up_later_time_key")
            // The Int interval times the Long constant gives a Long product. Example: interval 3
            // and a "later" four days ago gives 345600000 > 259200000, so expired.
            val intervalPassed = System.currentTimeMillis() - lastUpTime > intervalDay * UPDATE_TIP_MILLS
            return intervalPassed
        }

    fun saveUpLaterTime() {
        AppSettings.putLong(
            "sp_app_click_up_later_time_key",
            System.currentTimeMillis()
        )
    }

    /**
     * 可以显示升级提示
     */
    fun canShowUpdate(): Boolean {
        //间隔时间为0，认为用户设置为每次启动都提示
        val intervalDay = updateTimeInterval
        // Zero or a negative interval always allows the prompt.
        if (intervalDay <= 0) return true

        //距上次提示已超过一天
        val dayPassedSinceLastPrompt = Math.abs(System.currentTimeMillis() - lastPromptTime) > UPDATE_TIP_MILLS
        // Within a day of a recorded prompt no automatic prompt is allowed; after that, the
        // interval check decides.
        if (skipUntilNextDay && !dayPassedSinceLastPrompt) {
            return false
        }
        //间隔时间已经过期
        return isUpdateTimeExpired
    }

    fun recordPromptTime() {
        skipUntilNextDay = true
        lastPromptTime = System.currentTimeMillis()
    }
}
