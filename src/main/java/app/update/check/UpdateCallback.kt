/*
 * Callback through which the update flow reports that it has finished.
 */
package app.update.check

interface UpdateCallback {

    fun onComplete()
}
