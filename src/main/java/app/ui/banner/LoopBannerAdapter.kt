/*
 * Banner adapter created with null data whose pages are bare views and whose binding does nothing.
 */
package app.ui.banner

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.youth.banner.adapter.BannerAdapter

class LoopBannerAdapter protected constructor() :
    BannerAdapter<Any?, RecyclerView.ViewHolder>(null) {

    /**
     * Each holder wraps a plain View with no content.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(View(parent.context)) {}

    override fun onBindView(holder: RecyclerView.ViewHolder, data: Any?, position: Int, size: Int) {
    }
}
