/*
 * Contract for a host that shows or hides a content search view and reports its current fragment
 * position.
 */
package app.ui.search

interface ContentSearchHost {
    fun showContentSearchView()
    fun hideContentSearchView()

    /**
     * get current position
     */
    fun getCurrentFragPosition(): Int
}
