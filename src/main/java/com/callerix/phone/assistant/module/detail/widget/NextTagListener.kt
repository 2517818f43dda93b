/*
 * Moves a LabelTagView's tag chain forward once a just-added tag has been laid out, by advancing
 * the index and asking for the next tag.
 */
package com.callerix.phone.assistant.module.detail.widget

import android.view.View

class NextTagListener(private val tagView: LabelTagView) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        i: Int,
        i1: Int,
        i2: Int,
        i3: Int,
        i4: Int,
        i5: Int,
        i6: Int,
        i7: Int
    ) {
        // Removed first, so later layouts of the same tag do not advance the index again.
        view.removeOnLayoutChangeListener(this)
        tagView.currentIndex++
        tagView.addTagInternal()
    }
}
