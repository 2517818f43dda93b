/*
 * Receives the bitmap loaded for a gallery row and fixes the ImageView at 130 dp wide. It then
 * scales the height to keep the bitmap's aspect ratio before showing it.
 */
package app.detail.gallery

import android.graphics.Bitmap
import app.util.ui.ScreenUtils
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class ImageTarget(private val viewHolder:DetailImageAdapter.ImageViewHolder) : SimpleTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val width = resource.width
        val height = resource.height
        val targetWidth = ScreenUtils.dpToPx(130F).toInt()
        // Integer math truncates: a 400x800 bitmap with a target width of 390 px gives 800*390/400
        // = 780 px.
        val targetHeight = height * targetWidth / width
        val layoutParams = viewHolder.imageView?.layoutParams
        layoutParams?.height = targetHeight
        layoutParams?.width = targetWidth
        viewHolder.imageView?.setImageBitmap(resource)
    }
}
