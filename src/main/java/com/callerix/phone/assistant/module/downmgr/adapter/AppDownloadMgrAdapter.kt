/*
 * Shows a list of DownloadTask rows, each drawn by an AppDownloadItemView that its holder wraps.
 * Binding passes the task and its position to that view. The one click listener kept here is given
 * to each view when the view is created.
 */
package com.callerix.phone.assistant.module.downmgr.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.BaseListAdapter
import app.download.entity.DownloadTask
import com.callerix.phone.assistant.module.downmgr.widget.AppDownloadItemView

class AppDownloadMgrAdapter(
    context: Context,
) : BaseListAdapter<DownloadTask, AppDownloadMgrAdapter.AppDownloadViewHolder>(context) {
    /**
     * Read only in onCreateViewHolder, so setStateListener must be called before rows are created;
     * views made earlier keep the listener they were given.
     */
    private var stateListener: AppDownloadItemView.StateChangedListener? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): AppDownloadViewHolder {
        return AppDownloadViewHolder(
            AppDownloadItemView(context).also { view -> view.setOnStateChangedListener(stateListener) },
        )
    }

    override fun onBindViewHolder(
        holder: AppDownloadViewHolder,
        position: Int,
    ) {
        // getItem may return null; the view then ignores the bind and keeps its previous content.
        holder.downloadItemView.bind(getItem(position), position)
    }

    fun setStateListener(listener: AppDownloadItemView.StateChangedListener?) {
        stateListener = listener
    }

    class AppDownloadViewHolder(val downloadItemView: AppDownloadItemView) : RecyclerView.ViewHolder(downloadItemView)
}
