package app.detail.gallery

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.config2.LibConfig
import app.ui.adapter.BaseListAdapter
import app.util.dimen.DimensionUtils
import com.changliu8.gamestore.R
import e.c.a.p.q.d.y
import e.c.a.t.f_2
import e.c.a.c_2
import android.view.View

/**
 * context is kept as an Activity so loads can be skipped once it is finishing.
 */
class DetailImageAdapter(context: Activity, list: List<String>?) : BaseListAdapter<String, DetailImageAdapter.ImageViewHolder>(context, list) {
    val context: Activity = context
    class ImageViewHolder (itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView? = itemView.findViewById(R.id.item_detail_image_iv)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view = LayoutInflater.from(getHostContext()).inflate(R.layout.item_detail_image, parent, false)
        return ImageViewHolder(view)
    }
    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = getItem(position)
        if (item != null) {
            // Any load error is swallowed; stack traces print only in debug mode.
            try {
                if (!context.isFinishing) {
                    c_2.s(context)
                        .c()
                        .y0(item)
                        .a(
                            f_2()
                                .f0(y(DimensionUtils.intToDpPx(12).toInt()))
                        )
                        .s0(ImageTarget(holder))
                }
            } catch (throwable: Throwable) {
                if (LibConfig.getInstance().isDebugMode) {
                    throwable.printStackTrace()
                }
            }
        }
    }
}
