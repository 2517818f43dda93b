package app.lib.ui.view.helper

import android.graphics.drawable.Drawable
import android.view.View

/**
 * Puts a drawable behind a view. A null drawable leaves the view's background as it was.
 */
object ViewBackgroundHelper {

    fun applyBackground(view: View, drawable: Drawable?) {
        if (drawable != null) view.background = drawable
    }
}
