/*
 * Compares and measures calendar days using Calendar.getInstance(), so results follow the device's
 * default time zone.
 */
package app.util

import java.util.Calendar

object DateUtils {

    @JvmStatic
    fun isSameDayMillis(millis1: Long, millis2: Long): Boolean {
        val cal1 = Calendar.getInstance().apply { timeInMillis = millis1 }
        val cal2 = Calendar.getInstance().apply { timeInMillis = millis2 }
        return isSameDay(cal1, cal2)
    }

    @JvmStatic
    fun isSameDay(cal1: Calendar?, cal2: Calendar?): Boolean {
        // Either argument null gives false.
        if (cal1 == null || cal2 == null) return false
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
            cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH) &&
            cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH)
    }

    /**
     * Returns a Calendar set to local midnight of the day that holds the given instant.
     */
    fun startOfDay(millis: Long): Calendar {
        val cal = Calendar.getInstance().apply { timeInMillis = millis }
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        return cal
    }

    fun daysBetween(start: Long, end: Long): Long {
        val s = startOfDay(start)
        val e = startOfDay(end)
        // Both ends are cut to midnight first, so 23:00 to 01:00 the next day counts as 1.
        // Rounding absorbs 23- or 25-hour days at daylight-saving shifts. The result is negative
        // when end is before start.
        val delta = e.timeInMillis - s.timeInMillis
        // 一天的毫秒数
        return Math.round(delta / 86400000.0)
    }
}
