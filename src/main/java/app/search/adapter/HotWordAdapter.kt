/*
 * Binds hot words from HotSearchEntity into rows inflated from item_search_hot_word, one word per
 * row.
 */
package app.search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.search.model.HotSearchEntity
import app.ui.adapter.BaseListAdapter
import com.changliu8.gamestore.R

/**
 * 热词列表; each row shows one hot word.
 */
class HotWordAdapter(context: Context, list: List<HotSearchEntity.HotWord>?) :
    BaseListAdapter<HotSearchEntity.HotWord, HotWordAdapter.HotWordViewHolder>(context, list) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotWordViewHolder {
        // Inflated against the parent without attaching, so the row gets layout params for the
        // list while the RecyclerView adds the row itself.
        val view = LayoutInflater.from(context).inflate(R.layout.item_search_hot_word, parent, false)
        return HotWordViewHolder(view)
    }

    override fun onBindViewHolder(holder: HotWordViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // A null item or null word leaves the row's text empty.
        holder.wordView?.text = getItem(position)?.getWord()
    }

    class HotWordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Null when the layout has no such id; binding then skips the text.
         */
        val wordView: TextView? = itemView.findViewById(R.id.item_search_hot_word_tv)
    }
}
