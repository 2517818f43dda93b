package app.detail.gallery

import android.graphics.Bitmap
import app.util.ui.ScreenUtils
import e.c.a.t.j.g_2
import e.c.a.t.k.d_2

class ImageTarget(private val viewHolder:DetailImageAdapter.ImageViewHolder) : g_2<Bitmap>() {
    override fun g(resource: Bitmap, transition: d_2<in Bitmap>?) {
        val width = resource.width
        val height = resource.height
        val targetWidth = ScreenUtils.dpToPx(130F).toInt()
        // Keeps the aspect ratio at a 130 dp width, e.g. 800x600 at 390 px becomes 390x292 after
        // integer division.
        val targetHeight = height * targetWidth / width
        val layoutParams = viewHolder.imageView?.layoutParams
        layoutParams?.height = targetHeight
        layoutParams?.width = targetWidth
        viewHolder.imageView?.setImageBitmap(resource)
    }
}
