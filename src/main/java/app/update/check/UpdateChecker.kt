/*
 * Runs the app's self-upgrade flow on a FragmentActivity. checkUpdate asks UpgradeRepository for
 * UpgradeInfo, and handleUpdateInfo compares the online version code with the installed one. A
 * newer version opens AppCheckUpgradeDialog, whose DialogListener sends the user's choice back
 * into installOrDownload. That either installs a cached APK whose MD5 matches, or starts a
 * DownloadManager2 download that reports progress to the dialog and checks the MD5 before
 * installing. The checking flag and downloadCall together keep a second run from starting while
 * one is in flight, and the finishing branches notify callback.
 */
package app.update.check

import androidx.fragment.app.FragmentActivity
import e.m.a.a.f.download.DownloadCallback
import e.m.a.a.f.download.DownloadManager2
import e.m.a.a.f.download.DownloadRequest
import app.net.Cancelable
import lib.common.app.base.resource.ResourceUtils
import e.m.a.b.storage.CacheDirs
import e.m.a.b.storage.TaskType
import app.upgrade.model.UpgradeInfo
import app.upgrade.network.UpgradeRepository.CheckCallback
import app.upgrade.network.UpgradeRepository
import app.util.InstallPermissionHelper
import app.util.ui.DeviceInfo
import app.util.ui.FileUtils
import app.util.ui.Md5Utils
import app.util.ui.NumberUtils
import app.util.ui.ToastUtils
import com.changliu8.gamestore.R
import com.callerix.phone.assistant.common.widget.ToastLoadingView
import com.callerix.phone.assistant.module.upgrade.appself.widget.AppCheckUpgradeDialog
import java.io.File

/**
 * # 更新的流程
 */
class UpdateChecker(private val mFragmentActivity: FragmentActivity) {

    /**
     * Notified when the run ends: no update, busy, throttled, the user postponing, or the download
     * succeeding or failing.
     */
    var callback: UpdateCallback? = null
    private var upgradeDialog: AppCheckUpgradeDialog? = null
    private var loadingToast: ToastLoadingView? = null
    private var downloadCall: Cancelable? = null
    /**
     * True from the repository request until its callback has handled the result; read by isBusy.
     */
    private var checking = false

    /**
     * True means a user-started check: it shows loading and result toasts and bypasses the
     * UpdateStateManager throttle in checkUpdate.
     */
    var showLatestToast = false

    fun isBusy(): Boolean {
        // A download counts as busy while downloadCall is set and not canceled; both download
        // callbacks reset it to null.
        return checking || (downloadCall?.isCanceled() == false)
    }


    private fun showUpgradeDialog(upgradeInfo: UpgradeInfo, hasDownloaded: Boolean) {
        // Any earlier dialog is dismissed first, so upgradeDialog holds only one instance.
        dismissUpgradeDialogInstance()
        upgradeDialog = AppCheckUpgradeDialog().apply {
            setAppCheckUpgradeResponse(upgradeInfo)
            setAppHasDownloaded(hasDownloaded)
            setCancelOutside(false)
            // The listener captures hasDownloaded now, so a confirm acts on the cache state seen
            // when the dialog opened.
            setCheckUpgradeListener(DialogListener(hasDownloaded, this@UpdateChecker, upgradeInfo))
            show(mFragmentActivity.supportFragmentManager, "update_tips")
        }
    }

    private fun handleUpdateInfo(info: UpgradeInfo?) {
        // A null info (also used for network errors), no required update or a missing file URL all
        // end as "already latest".
        if (info == null || !info.isUpdateRequired() || !info.hasFileUrl()) {
            UpdateStateManager.setHasNewUpdateFlag(hasNewUpdate = false)
            if (showLatestToast) {
                ToastUtils.showResToast(R.string.app_upgrade_current_is_latest_version)
            }
            callback?.onComplete()
            return
        }
        // Example: online "120" against local 118 opens the dialog, while online "118" ends as
        // latest. A non-numeric code falls back to parseIntOrDefault's default.
        val onlineVersionCode = NumberUtils.parseIntOrDefault(info.getVersionCode())
        val localVersionCode = DeviceInfo.getVersionCode(mFragmentActivity)
        //联网检查版本不大于本地版本
        if (onlineVersionCode <= localVersionCode) {
            UpdateStateManager.setHasNewUpdateFlag(hasNewUpdate = false)
            if (showLatestToast) {
                ToastUtils.showResToast(R.string.app_upgrade_current_is_latest_version)
            }
            callback?.onComplete()
            return
        }

        // On this path callback is not notified yet; the dialog listener or the download callbacks
        // do it later.
        var hasFiledDownloaded = hasDownloadedApk(info)
        UpdateStateManager.setHasNewUpdateFlag(hasNewUpdate = true)
        showUpgradeDialog(info, hasFiledDownloaded)
    }

    fun checkUpdate() {

        // A check or download already running ends this call at once, but callback is still
        // notified.
        if (isBusy()) {
            if (showLatestToast) ToastUtils.showResToast(R.string.app_upgrade_checking_update_wait)
            callback?.onComplete()
            return
        }

        // Automatic checks obey UpdateStateManager's interval rules; manual checks skip them.
        if (!showLatestToast && !UpdateStateManager.canShowUpdate()) {
            callback?.onComplete()
            return
        }

        if (showLatestToast) {
            dismissLoadingToastInstance()

            val loadingHint = ResourceUtils.getString(R.string.app_upgrade_checking_update_tips)
            loadingToast = ToastLoadingView.showToast(mFragmentActivity, loadingHint)
        }
        // Set before the request so that a repeated checkUpdate sees isBusy as true.
        checking = true
        UpgradeRepository.checkForUpdate(object : CheckCallback {
            override fun onSuccess(response: UpgradeInfo) {
                dismissLoadingToastInstance()
                handleUpdateInfo(response)
                // Cleared only after handleUpdateInfo returns, so the flag stays set while the
                // dialog is being opened.
                checking = false
            }

            override fun onError(message: String?) {
                dismissLoadingToastInstance()
                // An error is treated like "no update": the flag is cleared, and manual checks
                // show the latest-version toast.
                handleUpdateInfo(null)
                checking = false
            }
        })
    }

    private fun hasDownloadedApk(info: UpgradeInfo): Boolean {
        // A cache hit needs the expected file to exist as a regular file and its MD5 to match the
        // server's, ignoring case; otherwise a download is needed.
        val downloadFile = getApkFile(info)
        if (downloadFile.exists() && downloadFile.isFile) {
            val fileMd5 = Md5Utils.md5OfFilePath(downloadFile.absolutePath)
            return fileMd5.equals(info.getFileMd5(), true)
        }
        return false
    }

    private fun installOrDownload(upgradeInfo: UpgradeInfo, appHasDownloaded: Boolean) {
        if (appHasDownloaded) {
            InstallPermissionHelper.installApk(getApkFile(upgradeInfo))
            return
        }
        downloadApk(upgradeInfo)
    }

    private fun downloadApk(info: UpgradeInfo) {
        // Ignores repeated confirms while a download is still active.
        if (downloadCall?.isCanceled() == false) return
        val downloadCallback = object : DownloadCallback {

            override fun onError(message: String?) {
                downloadCall = null
                dismissUpgradeDialogInstance()
                callback?.onComplete()
                ToastUtils.showResToast(R.string.app_upgrade_failed_tips)
            }

            override fun onSuccess(downloadFile: File) {
                // Cleared first so that isBusy stops reporting the finished download.
                downloadCall = null
                //更新界面状态
                if (upgradeDialog?.isDialogActive() == true) {
                    upgradeDialog?.refreshViewStatusWithDownloadComplete()
                }

                //联网检车的下载成品和下载完成的md5值进行比对
                val downloadApkMd5 = Md5Utils.md5OfFilePath(downloadFile.absolutePath)
                // On a match the APK goes to the installer and the dialog stays; on a mismatch the
                // dialog closes and the bad file is deleted.
                if (downloadApkMd5.equals(info.getFileMd5(), true)) {
                    callback?.onComplete()
                    InstallPermissionHelper.installApk(downloadFile)
                } else {
                    dismissUpgradeDialogInstance()
                    callback?.onComplete()
                    //删除md5校验失败的文件
                    FileUtils.delete(downloadFile)
                    ToastUtils.showResToast(R.string.app_upgrade_failed_tips)
                }
            }

            override fun onProgress(currentLength: Long, totalLength: Long) {
                if (upgradeDialog?.isDialogActive() == true) {
                    // Multiplying before dividing keeps integer precision, e.g. 2,500,000 of
                    // 10,000,000 bytes gives 25.
                    val percent = (currentLength * 100 / totalLength).toInt()
                    upgradeDialog?.refreshProgressViewStatus(percent)
                }
            }
        }


        val request = DownloadRequest(
            url = info.getFileUrl(),
            fileName = getApkFileName(info),
            callback = downloadCallback,
            storageDirType = TaskType.UPDATE
        )
        // Keeping the handle lets isBusy and the repeat guard above see the active download.
        downloadCall = DownloadManager2.startDownload(request)
    }


    private fun getApkFileName(info: UpgradeInfo): String {
        // Naming the file by the expected MD5 lets hasDownloadedApk find an earlier download of
        // the same build; without an MD5 a fixed fallback name is used.
        val fileNameNoExtension = info.getFileMd5() ?: "dragonfly_weather"
        return "$fileNameNoExtension.apk"
    }

    private fun getApkFile(info: UpgradeInfo): File {
        return File(CacheDirs.getUpdateDir(mFragmentActivity), getApkFileName(info))
    }

    private fun dismissUpgradeDialogInstance() {
        // Dismissing while allowing state loss lets this run from network callbacks after the
        // activity has saved its state; nulling the field drops the reference.
        upgradeDialog?.dismissAllowingStateLoss()
        upgradeDialog = null
    }

    private fun dismissLoadingToastInstance() {
        loadingToast?.dismissAllowingStateLoss()
        loadingToast = null
    }


    /**
     * Connects the dialog buttons back to the owning checker, carrying the info and cache state
     * from when the dialog opened.
     */
    class DialogListener(
        private val appHasDownloaded: Boolean,
        private val checker: UpdateChecker,
        private val upgradeInfo: UpgradeInfo
    ) : AppCheckUpgradeDialog.UpgradeListener {

        /**
         * 用户点击确认升级的回调
         */
        override fun onConfirm(isUpgradeNow: Boolean) {
            // For a cached APK the run ends here; a fresh download notifies callback from its own
            // callbacks instead.
            if (appHasDownloaded) {
                checker.callback?.onComplete()
            }
            checker.installOrDownload(upgradeInfo, appHasDownloaded)
        }

        /**
         * 用户点击稍后再说的回调
         */
        override fun onLater() {
            checker.callback?.onComplete()
            // Stores the postpone time that isUpdateTimeExpired measures the interval from.
            UpdateStateManager.saveUpLaterTime()
        }
    }


}
