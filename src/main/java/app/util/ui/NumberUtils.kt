/*
 * Parses decimal integers, so "12a" or null gives the default 0.
 */
package app.util.ui

object NumberUtils {
    @JvmStatic
    fun parseIntOrDefault(str: String?, defValue: Int = 0): Int {
        return str?.toIntOrNull() ?: defValue
    }
}
