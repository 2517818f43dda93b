/*
 * Shows an app-upgrade prompt with the new version name and release notes, and switches between a
 * row of two buttons and a download progress row. The caller sets the upgrade info, the downloaded
 * flag and the listener before the view is initialised, because onInitializeView reads them only
 * once to fill the texts. When nothing is downloaded yet, confirm swaps to the progress row and
 * then hands the flag to the listener. The caller then drives refreshProgressViewStatus and
 * finally refreshViewStatusWithDownloadComplete, which flips the flag so the confirm button reads
 * as install. Each view update is skipped while isDialogActive() is false.
 */
package com.callerix.phone.assistant.module.upgrade.appself.widget

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.changliu8.gamestore.R
import com.callerix.phone.common.app.KiiBaseDialog

import app.ui.binding.UpgradeDialogBinding
import app.upgrade.model.UpgradeInfo
import app.click.ThrottledClickListener

class AppCheckUpgradeDialog : KiiBaseDialog<UpgradeDialogBinding>() {

    /**
     * The listener's onConfirm gets the downloaded flag as it stood at the click, so the caller
     * can choose between starting a download and installing.
     */
    interface UpgradeListener {
        fun onConfirm(hasDownloaded: Boolean)

        fun onLater()
    }

    /**
     * Decides the confirm label and whether a confirm click switches to the progress row.
     */
    private var mAppHasDownloaded: Boolean = false
    private var mAppCheckUpgradeResponse: UpgradeInfo? = null
    private var mAppCheckUpgradeListener: UpgradeListener? = null

    /**
     * Brings back the button row and picks the label from the flag, for example install after a
     * finished download.
     */
    private fun refreshViewStatusNotDownloading() {
        if (isDialogActive()) {
            binding.progressLayout.visibility = View.GONE
            binding.controlLayout.visibility = View.VISIBLE
            binding.confirmView.text = if (mAppHasDownloaded) {
                getString(R.string.app_upgrade_install_string)
            } else {
                getString(R.string.app_upgrade_confirm_string)
            }
        }
    }

    private fun refreshViewStatusWithDownloading() {
        if (isDialogActive()) {
            binding.progressLayout.visibility = View.VISIBLE
            binding.controlLayout.visibility = View.GONE
            // Resets the bar to 0, so a percentage from an earlier attempt is not shown.
            refreshProgressViewStatus(0)
        }
    }

    override fun onInitializeView(savedInstanceState: Bundle?) {
        binding.cancelView.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(view: View?) {
                // Dismisses first and only then notifies, so the listener runs with the dialog
                // already closing.
                dismissAllowingStateLoss()
                mAppCheckUpgradeListener?.onLater()
            }
        })
        binding.confirmView.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(view: View?) {
                // When the package is already downloaded, the button row stays and the listener is
                // expected to install.
                if (!mAppHasDownloaded) {
                    refreshViewStatusWithDownloading()
                }
                mAppCheckUpgradeListener?.onConfirm(
                    mAppHasDownloaded
                )
            }
        })
        binding.descView.text = getString(
            R.string.app_upgrade_format_version_update, mAppCheckUpgradeResponse?.getVersionName() ?: ""
        )
        // Turns literal backslash-n pairs from the notes into real line breaks; a null response or
        // null notes leave the text empty.
        binding.contentView.text = mAppCheckUpgradeResponse?.getUpdateDesc()?.replace("\\n", "\n")
        binding.cancelView.text = getString(R.string.app_upgrade_upgrade_later)
        binding.confirmView.text = if (mAppHasDownloaded) {
            getString(R.string.app_upgrade_install_string)
        } else {
            getString(R.string.app_upgrade_confirm_string)
        }
        // Starts in the button-row state whatever the flag says.
        refreshViewStatusNotDownloading()
    }

    @SuppressLint("SetTextI18n")
    fun refreshProgressViewStatus(progress: Int) {
        if (isDialogActive()) {
            binding.progressBar.progress = progress
            binding.progressView.text = "$progress%"
        }
    }

    fun refreshViewStatusWithDownloadComplete() {
        // Set before the refresh, so the label reads install and a later confirm passes true.
        mAppHasDownloaded = true
        refreshViewStatusNotDownloading()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): UpgradeDialogBinding {
        return UpgradeDialogBinding.inflate(
            inflater,
            parent, attachToParent
        )
    }

    /**
     * 设置是否已经下载
     */
    fun setAppHasDownloaded(b: Boolean) {
        this.mAppHasDownloaded = b
    }

    /**
     * Must be called before the view is initialised; later calls do not refresh the version or
     * notes texts.
     */
    fun setAppCheckUpgradeResponse(appCheckUpgradeResponse: UpgradeInfo?) {
        this.mAppCheckUpgradeResponse = appCheckUpgradeResponse
    }

    fun setCheckUpgradeListener(listener: UpgradeListener?) {
        this.mAppCheckUpgradeListener = listener
    }

}
