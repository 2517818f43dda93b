/*
 * Callback contract for dislike interactions; cancelling defaults to doing nothing.
 */
package app.ad.dislike

import android.view.View

interface DislikeCallback {
    fun onCancel() {}
    fun onItemSelected(view: View?)
    fun onDislikeClicked()
}
