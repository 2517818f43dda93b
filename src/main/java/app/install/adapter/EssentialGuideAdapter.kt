/*
 * Shows apps as rows with an icon, a name and a check icon, and keeps the selection in each
 * AppInfo's isChecked flag rather than in the adapter. selectAll and deselectAll set the flag on
 * every item and rebind the whole list, while toggleItem flips one item and repaints only the row
 * view it is given. onBindViewHolder always redraws the check icon from the flag, so recycled rows
 * show the right state, and getSelectedItems reads the flags back.
 */
package app.install.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config2.LibConfig
import app.feed.model.AppInfo
import app.image.loadResourceImage
import app.ui.adapter.BaseListAdapter
import app.util.dimen.DimensionUtils
import com.changliu8.gamestore.R

/**
 * 带有多选的Adapter
 * */
internal class EssentialGuideAdapter(context: Context, list: List<AppInfo>?) :
    BaseListAdapter<AppInfo, EssentialGuideAdapter.EssentialViewHolder>(context, list) {

    /*获取选中的应用列表*/
    fun getSelectedItems(): List<AppInfo> {
        // Returns a new list in adapter order; it is empty when items is null or empty.
        return mutableListOf<AppInfo>().also { selectedApps ->
            items?.let {
                if (it.isNotEmpty()) {
                    for (item in it) {
                        if (item.isChecked) {
                            selectedApps.add(item)
                        }
                    }
                }
            }
        }
    }

    /*全选*/
    fun selectAll() {
        items?.let {
            if (it.isNotEmpty()) {
                for (item in it) {
                    item.isChecked = true
                }
            }
        }
        // No row sees the flag changes on its own, so this full notify is what updates the check
        // icons.
        notifyDataSetChanged()
    }

    /*全不选*/
    fun deselectAll() {
        items?.let {
            if (it.isNotEmpty()) {
                for (item in it) {
                    item.isChecked = false
                }
            }
        }
        notifyDataSetChanged()
    }

    /*点击item选中指定位置*/
    fun toggleItem(position: Int, convertView: View?) {
        // The flag flips even when convertView is null or lacks the check icon; only the icon
        // update is skipped. No notify is sent, so any other view of this row refreshes at its
        // next bind.
        val ivCheck = convertView?.findViewById(R.id.item_install_essential_iv_check) as ImageView?
        val item = getItem(position) ?: return
        try {
            item.isChecked = !item.isChecked
            if (item.isChecked) {
                ivCheck?.setImageResource(R.mipmap.icon_install_checkbox_checked)
            } else {
                ivCheck?.setImageResource(R.mipmap.icon_install_checkbox_unchecked)
            }
        } catch (t: Throwable) {
            if (LibConfig.isDebugMode())
                t.printStackTrace()
        }
    }

    /*创建ViewHolder*/
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EssentialViewHolder {
        val convertView: View =
            LayoutInflater.from(context).inflate(R.layout.item_install_essential_guide, parent, false)
        return EssentialViewHolder(convertView)
    }

    /*绑定ViewHolder*/
    override fun onBindViewHolder(viewHolder: EssentialViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)

        val item = getItem(position)

        if (item != null) {
            // The first argument is 12 dp converted to pixels, and a placeholder icon is passed
            // for the load.
            viewHolder.logoView?.loadResourceImage(
                DimensionUtils.intToDpPx(12).toInt(),
                item.appIconUrl,
                R.mipmap.icon_app_soft_logo_placeholder)

            viewHolder.nameView?.text = item.appName

            // Both branches set the icon because a recycled holder may still show the previous
            // row's state.
            if (item.isChecked) {
                viewHolder.checkView?.setImageResource(R.mipmap.icon_install_checkbox_checked)
            } else {
                viewHolder.checkView?.setImageResource(R.mipmap.icon_install_checkbox_unchecked)
            }
        }
    }

    class EssentialViewHolder(convertView: View)
        : RecyclerView.ViewHolder(convertView) {
        /**
         * The views are looked up once per holder and reused on every bind.
         */
        var logoView: ImageView? =
            convertView.findViewById(R.id.item_install_essential_iv_logo)

        var checkView: ImageView? =
            convertView.findViewById(R.id.item_install_essential_iv_check)

        var nameView: TextView? =
            convertView.findViewById(R.id.item_install_essential_tv_name)
    }
}
