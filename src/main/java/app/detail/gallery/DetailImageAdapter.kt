/*
 * Shows a list of image URLs as rounded-corner bitmaps in a RecyclerView. Binding a row starts a
 * Glide bitmap load with a corner radius of 12 converted by intToDpPx. The loaded bitmap goes to
 * an ImageTarget, which sizes the row's ImageView and then sets the bitmap. No load starts while
 * the activity is finishing, and load errors are printed only in debug mode.
 */
package app.detail.gallery

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.config2.LibConfig
import app.ui.adapter.BaseListAdapter
import app.util.dimen.intToDpPx
import com.changliu8.gamestore.R
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.Glide
import android.view.View

class DetailImageAdapter(context: Activity, list: List<String>?) : BaseListAdapter<String, DetailImageAdapter.ImageViewHolder>(context, list) {
    /**
     * Kept as an Activity so bind can check isFinishing and pass it to Glide.with, which ties each
     * load to that activity's lifecycle.
     */
    private val activity: Activity = context
    class ImageViewHolder (itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Nullable because findViewById returns null if the layout lacks this id, so ImageTarget
         * reaches the view only through safe calls.
         */
        val imageView: ImageView? = itemView.findViewById(R.id.item_detail_image_iv)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_detail_image, parent, false)
        return ImageViewHolder(view)
    }
    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = getItem(position)
        if (item != null) {
            try {
                // Glide rejects loads for a destroyed activity, so a finishing activity is skipped
                // here, and the catch below absorbs any other failure from starting the load.
                if (!activity.isFinishing) {
                    Glide.with(activity)
                        .asBitmap()
                        .load(item)
                        .apply(
                            RequestOptions()
                                .transform(RoundedCorners(12.intToDpPx().toInt()))
                        )
                        .into(ImageTarget(holder))
                }
            } catch (throwable: Throwable) {
                if (LibConfig.isDebugMode()) {
                    throwable.printStackTrace()
                }
            }
        }
    }
}
