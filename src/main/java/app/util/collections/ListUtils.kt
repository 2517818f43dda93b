/*
 * Index lookup that returns null for negative or out-of-range indexes.
 */
package app.util.collections

fun <T> List<T>.getOrNull(index: Int): T? {
    return if (index in 0 until size) get(index) else null
}
