/*
 * Sets up the mine tab, which opens the upgrade list, the download manager and three document or
 * feedback pages, starts an update check, and binds two switches to ConfigManager settings. Each
 * switch gets its stored value first and its change listener second, so only user toggles write
 * back. The upgrade count refreshes every time the tab is shown.
 */
package com.callerix.phone.assistant.uipages.module.mine

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.click.ThrottledClickListener
import app.util.ui.DeviceInfo
import app.util.ui.IntentUtils.startActivityWithExtras
import app.config.ConfigManager
import app.ui.binding.MineTabBinding
import app.update.check.UpdateChecker
import com.callerix.phone.assistant.module.downmgr.AppDownloadMgrAct
import com.callerix.phone.assistant.module.upgrade.appother.AppOtherUpgradeAct
import com.callerix.phone.assistant.uipages.TabBaseFragment

class HomeMineFragment : TabBaseFragment<MineTabBinding>() {

    /**
     * Assigned in onViewInitialized; the check-upgrade click reaches it through ?. because it is
     * null before then.
     */
    private var mUpdateChecker: UpdateChecker? = null

    override fun onVisibleToUser() {
        // Runs on each show, so the count reflects upgrades found since the tab was last visible.
        binding.upgradeBriefView.refreshUpgradeCount()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewInitialized(view: View) {
        // Created once per view setup and reused by every check-upgrade click.
        mUpdateChecker = UpdateChecker(requireActivity()).apply { showLatestToast = true }
        binding.upgradeBriefView
                .setOnClickListener(
                        object : ThrottledClickListener() {
                            override fun onThrottledClick(view: View?) {
                                startActivityWithExtras(context, AppOtherUpgradeAct::class.java)
                            }
                        }
                )

        binding.downloadMgrContainer
                .setOnClickListener(
                        object : ThrottledClickListener() {
                            override fun onThrottledClick(view: View?) {
                                startActivityWithExtras(context, AppDownloadMgrAct::class.java)
                            }
                        }
                )

        binding.downloadNetTipSwitch.apply {
            // The listener is attached only after this call, so loading the stored value does not
            // trigger a write back.
            setCheckedImmediatelyNoEvent(ConfigManager.isTipsInNotWifi())
            setOnCheckedChangeListener { view, isChecked ->
                ConfigManager.setTipsInNotWifi(isChecked)
            }
        }

        // Follows the same order as the network-tip switch: stored value first, write-back
        // listener second.
        binding.installedDelApkSwitch.setCheckedImmediatelyNoEvent(ConfigManager.isDelApkInstalled())
        binding.installedDelApkSwitch.setOnCheckedChangeListener { _, isChecked ->
            ConfigManager.setDelApkInstalled(isChecked)
        }

        // A version name of 1.2.0 is shown as V1.2.0; this concatenation is why SetTextI18n is
        // suppressed on the method.
        binding.versionView.text = "V" + DeviceInfo.getVersionName(context)

        binding.checkUpgradeContainer
                .setOnClickListener(
                        object : ThrottledClickListener() {
                            override fun onThrottledClick(view: View?) {
                                mUpdateChecker?.checkUpdate()
                            }
                        }
                )

        // The numbered listeners open the privacy policy, the service agreement and the suggestion
        // page in that order.
        binding.userPrivacyContainer.setOnClickListener(MineFeatureOneClickListener())
        binding.userServiceContainer.setOnClickListener(MineFeatureTwoClickListener())
        binding.suggestionContainer.setOnClickListener(MineFeatureThreeClickListener())
    }

    override fun isStatusBarDarkMode(): Boolean {
        return true
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): MineTabBinding {
        return MineTabBinding.inflate(inflater, parent, attachToParent)
    }

    override fun provideStatusBarView(): View? {
        return binding.statusBarHolder;
    }
}
