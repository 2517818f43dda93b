/*
 * Feeds a list of AppUpdateInfo entries into RecyclerView rows. Each row is an AppUpgradeItemView
 * that binds one entry and its position. One optional StateChangedListener, set on the adapter, is
 * handed to each row view when it is created.
 */
package com.callerix.phone.assistant.module.upgrade.appother.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.update.model.AppUpdateInfo
import app.ui.adapter.BaseListAdapter
import com.callerix.phone.assistant.module.upgrade.appother.widget.AppUpgradeItemView

internal class AppOtherUpgradeAdapter(context: Context) :
    BaseListAdapter<AppUpdateInfo, AppOtherUpgradeAdapter.AppUpgradeViewHolder>(context) {
    /**
     * This is read only in onCreateViewHolder, so it must be set before rows are created. Views
     * already built keep the listener they were given.
     */
    var stateListener: AppUpgradeItemView.StateChangedListener? = null
    private val adapterContext: Context = context

    override fun onBindViewHolder(viewHolder: AppUpgradeViewHolder, position: Int) {
        viewHolder.view.bind(getItem(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppUpgradeViewHolder {
        // The row view is built from the adapter's context, not the parent's, and is passed no
        // layout params.
        val itemView = AppUpgradeItemView(adapterContext)
        itemView.setOnStateChangedListener(stateListener)
        return AppUpgradeViewHolder(itemView)
    }

    internal class AppUpgradeViewHolder(val view: AppUpgradeItemView) : RecyclerView.ViewHolder(view)
}
