/*
 * Stores the time of the first recorded start in AppSettings and reports the whole days elapsed
 * since then, measured with DateUtils.daysBetween.
 */
package app.init

import e.m.a.b.storage.AppSettings
import app.util.DateUtils

object FirstStartTracker {

    private const val KEY_FIRST_RUN_TIME = "assist_first_start_up_time"

    fun getDaysSinceFirstStart(): Int {
        val store = AppSettings
        val firstRun = store.getLong(KEY_FIRST_RUN_TIME, 0L)
        // A missing or non-positive stored time counts as day 0, including before recordFirstStart
        // has ever run.
        if (firstRun <= 0L) return 0
        return DateUtils.daysBetween(firstRun, System.currentTimeMillis()).toInt()
    }

    fun recordFirstStart() {
        val store = AppSettings
        val existing = store.getLong(KEY_FIRST_RUN_TIME, 0L)
        // Writes only when no positive time exists, so repeated calls keep the first value.
        if (existing <= 0L) {
            store.putLong(KEY_FIRST_RUN_TIME, System.currentTimeMillis())
        }
    }
}
