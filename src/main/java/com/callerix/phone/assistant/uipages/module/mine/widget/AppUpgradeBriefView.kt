/*
 * Shows a compact strip of icons for installed apps that have pending updates, next to a count
 * badge. The view inflates its layout into itself and owns an adapter that lays the icons out in a
 * six-column grid. Callers drive it through refreshUpgradeCount. That method pulls the updatable
 * list from InstalledAppManager and hides the grid and badge when nothing is pending. Otherwise it
 * hands the list to the adapter and writes the count into the badge.
 */
package com.callerix.phone.assistant.uipages.module.mine.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.changliu8.gamestore.R
import app.ui.adapter.BaseListAdapter
import app.ui.binding.AppUpgradeBriefBinding
import app.ui.binding.ViewUpgradeBriefItemBinding
import app.installed.InstalledAppManager
import app.update.model.AppUpdateInfo
import app.image.loadResourceImage
import app.util.dimen.intToDpPx

class AppUpgradeBriefView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    class UpgradeBriefViewHolder(val binding: ViewUpgradeBriefItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class UpgradeBriefViewAdapter(context: Context) :
        BaseListAdapter<AppUpdateInfo, UpgradeBriefViewHolder>(context) {

        private val inflater = LayoutInflater.from(context)

        override fun onBindViewHolder(viewHolder: UpgradeBriefViewHolder, position: Int) {
            // getItem can yield null here, so the safe call passes a null URL to the image loader
            // rather than throwing.
            val item = getItem(position)
            // The 8 dp corner radius is converted to whole pixels before loading.
            viewHolder.binding.image.loadResourceImage(
                cornerRadius = 8.intToDpPx().toInt(),
                url = item?.newIconUrl,
            )
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UpgradeBriefViewHolder {
            return UpgradeBriefViewHolder(
                ViewUpgradeBriefItemBinding.inflate(inflater, parent, false),
            )
        }
    }

    val binding = AppUpgradeBriefBinding.inflate(LayoutInflater.from(context), this)
    val adapter = UpgradeBriefViewAdapter(context)

    init {
        // Six matches the span count of the grid set below, so the allowed items fit a single row.
        adapter.setMaxItemCount(6)
        orientation = VERTICAL
        setBackgroundResource(R.drawable.shape_app_upgrade_brief_bg)
        binding.upgradeRecyclerView.layoutManager = GridLayoutManager(context, 6)
        binding.upgradeRecyclerView.adapter = adapter
    }

    fun refreshUpgradeCount() {
        val upgradeList = InstalledAppManager.getUpdatableApps()
        // A null list and an empty list are treated the same, and both hide the grid and the
        // badge.
        if (upgradeList.isNullOrEmpty()) {
            binding.upgradeRecyclerView.isGone = true
            binding.upgradeCountView.isGone = true
            return
        } else {
            binding.upgradeRecyclerView.isVisible = true
            binding.upgradeCountView.isVisible = true
            adapter.setItems(upgradeList)
            // The badge counts the full list, not only the icons shown. For example, 150 updatable
            // apps show "99+", while 99 apps show "99".
            binding.upgradeCountView.text =
                if (upgradeList.size > 99) "99+" else upgradeList.size.toString()
        }
    }
}
