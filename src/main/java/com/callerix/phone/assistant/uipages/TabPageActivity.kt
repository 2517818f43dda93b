/*
 * Hosts the bottom-navigation home screen. It keeps one cached fragment per tab and shows or hides
 * them inside a single container. It also routes launch intents to tabs, schedules the startup
 * popup, update check and interstitial ad, and decides what the back key does. Work starts in
 * initializeViews (tab controller, then the home tab), continues in onDeferredInit (intent routing
 * and delayed work) and in onNewIntent. Every tab change, whether from a tap, from a fragment
 * through the TabFragmentSwitcher interface or from an intent, goes through changeTabFragment and
 * then showFragment, which share currentFragment and the five cached fragment fields.
 */
package com.callerix.phone.assistant.uipages

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import com.changliu8.gamestore.R
import ad.config.AdConfig
import app.ad.interaction.InteractionRequestFactory
import app.ui.binding.TabPageBinding
import app.event.SimpleEvent
import app.installed.InstalledAppManager
import app.update.check.UpdateChecker
import e.m.a.a.f.download.DownloadManager2
import app.lifecycle.AppLifecycle
import app.stat.StatisticManager
import app.config.PopupManager
import app.popup.model.IndexPopup
import app.ui.TabFragmentSwitcher
import app.ui.tab.HomeTabController
import app.ui.tab.TabType
import app.report.viewmodel.StringListViewModel
import app.config2.LibConfig
import app.activity.ActivityStack
import app.bus.EventBus
import app.click.ThrottledClickListener
import lib.common.app.base.resource.ResourceUtils
import app.util.ui.IntentUtils
import app.util.ui.ToastUtils
import com.callerix.phone.assistant.module.detail.AppDetailActivity
import com.callerix.phone.assistant.module.downmgr.AppDownloadMgrAct
import com.callerix.phone.assistant.module.onepage.OnePageShowActivity
import com.callerix.phone.assistant.module.upgrade.appother.AppOtherUpgradeAct
import com.callerix.phone.assistant.uipages.module.apps.HomeAppsFragment
import com.callerix.phone.assistant.uipages.module.feature.HomeFeaturedFragment
import com.callerix.phone.assistant.uipages.module.games.HomeGamesFragment
import com.callerix.phone.assistant.uipages.module.mine.HomeMineFragment
import com.callerix.phone.assistant.uipages.module.novel.HomeNovelFragment
import com.callerix.phone.assistant.uipages.widget.ExitAdDialog
import com.callerix.phone.assistant.uipages.widget.HomePopupDialog
import com.callerix.phone.common.app.KiiBaseActivity

/**
 * 首页容器 Activity：承载底部导航所有 Tab 的 Fragment 切换，
 * 同时负责首页弹窗、退出广告、版本更新检测等全局调度。
 *
 * 设计要点：
 *  - TabFragmentSwitcher 的回调桥梁：Fragment 通过 switcher 接口请求切换，
 * 本类负责对比当前 Fragment 执行 show/hide。
 *  - 统一退出：首页按返回键时按配置显示 ExitAdDialog，
 * 若未开启则采用"按两次退出"策略。
 */
class TabPageActivity : KiiBaseActivity<TabPageBinding>(), TabFragmentSwitcher,
    HomeTabController.TabSelectListener {

    private val TAG = TabPageActivity::class.java.simpleName

    /**
     * Assigned in initializeViews; changeTabFragment, onResume and the event handler all read it,
     * and reading it before that assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var tabManager: HomeTabController

    /**
     * Each tab fragment is created lazily in changeTabFragment and kept for the activity's
     * lifetime, so its state survives switching; each field stays null until its tab is first
     * opened.
     */
    private var featuredFragment: HomeFeaturedFragment? = null
    private var appsFragment: HomeAppsFragment? = null
    private var gamesFragment: HomeGamesFragment? = null
    private var novelFragment: HomeNovelFragment? = null
    private var mineFragment: HomeMineFragment? = null
    /**
     * The fragment last committed by showFragment; it is the hide target on the next switch, and
     * onBackPressed compares it with featuredFragment to choose between going home and exiting.
     */
    private var currentFragment: TabBaseFragment<*>? = null

    // 退出广告弹窗引用，@Volatile 保证多线程可见性，用于防止重复弹出。
    @Volatile
    private var exitAdDialog: ExitAdDialog? = null

    /**
     * Wall-clock millis of the last back press that showed the exit hint; starting at 0 means the
     * first press always shows the hint.
     */
    private var lastBackPressTime = 0L

    companion object {
        /**
         * 统一入口：从其他界面或通知栏跳转到首页。
         *
         * @param context 当前上下文，为 null 时不做任何处理
         * @param startSource 启动来源，决定打开后切换到的 Tab 及后续跳转
         * @param notificationApp 通知携带的应用包名，非空时写入 Intent
         */
        @JvmStatic
        fun startActivity(
            context: Context?,
            startSource: Int = 0,
            notificationApp: String? = null
        ) {
            context ?: return
            val intent = Intent(context, TabPageActivity::class.java)
            // handleStartIntent switches on this code; when it is omitted it defaults to 0, which
            // lands on the home tab.
            intent.putExtra("start_source_from", startSource)
            // Only source 6 reads this extra, and an empty name is treated the same as a missing
            // one.
            if (!notificationApp.isNullOrEmpty()) {
                intent.putExtra("notification_app_package_name", notificationApp)
            }
            IntentUtils.startIntent(context, intent)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater) = TabPageBinding.inflate(inflater)

    override fun onAfterLayout() {
        // The event's contents are ignored: any SimpleEvent triggers a recount of updatable apps,
        // lighting the Mine tab's red dot when the list is non-empty and clearing it otherwise;
        // events arriving while the activity is inactive are dropped.
        EventBus.register(this, SimpleEvent::class.java) { event ->
            val activity = this@TabPageActivity
            if (!activity.isActive()) return@register
            val appUpdateList = InstalledAppManager.getUpdatableApps()
            activity.tabManager.setRedTipVisible(
                TabType.TAB_TYPE_MINE,
                !appUpdateList.isNullOrEmpty()
            )
        }
    }

    override fun initializeViews() {
        // 初始化底部 Tab 管理器并监听选中事件。
        tabManager = HomeTabController(binding.tabPageTabContainer)
        tabManager.setListener(this)
        // Shows the home tab immediately so the container is never empty; handleStartIntent may
        // switch to another tab later in onDeferredInit.
        changeTabFragment(TabType.TAB_TYPE_HOME)
    }

    override fun onDeferredInit() {
        // The launch intent is routed first, so the tab it chooses is set before the popup and ad
        // are scheduled.
        handleStartIntent(intent)

        // 延迟 150ms 检查更新。
        postRunnable({
            updateChecker.checkUpdate()
        }, 150)

        checkHomePopup()

        // 按配置延迟请求广告。
        val isInteractionAdOn = AdConfig.isInteractionAdSwitchOn()
        // The config value is in seconds; for example 3 becomes a 3000 ms post delay.
        val interactionAdDelay = AdConfig.getInteractionReqDelayTime() * 1000L
        if (isActive() && isInteractionAdOn) {
            postRunnable({
                val adManager = InteractionRequestFactory.createRequest(this@TabPageActivity)
                // The null-safe call skips the request when the factory returns no manager.
                adManager?.requestInteractionAd()
            }, interactionAdDelay)
        }
    }

    private val tabViewModel by viewModels<StringListViewModel>()

    /**
     * Built during construction with this activity and reused by the delayed check in
     * onDeferredInit.
     */
    private var updateChecker = UpdateChecker(this).apply { showLatestToast = false }

    /**
     * 根据 Intent 携带的启动来源，路由到对应的 Tab Fragment 并按需打开其他页面。
     *
     * 支持的来源：
     *  - 2：切到 APPS Tab，并刷新当前页
     *  - 3：切到 GAMES Tab，并刷新当前页
     *  - 4：切到 HOME Tab，并打开装机必备页
     *  - 5：切到 MINE Tab，并打开应用更新页
     *  - 6：切到 HOME Tab，并通过通知中的包名打开详情页
     *  - 7：切到 MINE Tab，并打开下载管理
     *  - 其他：切到 HOME Tab
     *
     * @return intent 为 null 时返回 false，否则返回 true。
     */
    private fun handleStartIntent(intent: Intent?): Boolean {
        intent ?: return false
        val startSource = intent.getIntExtra("start_source_from", 0)
        // The source code is copied into a fresh Bundle that becomes the target fragment's change
        // arguments, so the fragment can tell why it was opened.
        val bundle = Bundle().apply { putInt("start_source_from", startSource) }
        when (startSource) {
            2 -> {
                changeTabFragment(TabType.TAB_TYPE_APPS, bundle)
                // appsFragment is set by this point because changeTabFragment creates it for the
                // APPS tab when it is missing.
                appsFragment?.refreshFragmentCurrentItem()
            }

            3 -> {
                changeTabFragment(TabType.TAB_TYPE_GAMES, bundle)
                gamesFragment?.refreshFragmentCurrentItem()
            }

            4 -> {
                changeTabFragment(TabType.TAB_TYPE_HOME, bundle)
                // 打开装机必备页
                OnePageShowActivity.start(
                    this, ResourceUtils.getString(R.string.app_notification_text_install_essential), "zhuangjibibei"
                )
            }

            5 -> {
                changeTabFragment(TabType.TAB_TYPE_MINE, bundle)
                IntentUtils.startActivityWithExtras(this, AppOtherUpgradeAct::class.java)
            }

            6 -> {
                changeTabFragment(TabType.TAB_TYPE_HOME, bundle)
                // May be null when the notification carried no package; it is passed to the detail
                // page unchanged.
                val packageName = intent.getStringExtra("notification_app_package_name")
                AppDetailActivity.startActivity(this, packageName)
            }

            7 -> {
                changeTabFragment(TabType.TAB_TYPE_MINE, bundle)
                IntentUtils.startActivityWithExtras(this, AppDownloadMgrAct::class.java)
            }

            else -> {
                changeTabFragment(TabType.TAB_TYPE_HOME, bundle)
            }
        }
        return true
    }

    override fun onTabSelected(selectedTab: TabType?) {
        val params: MutableMap<String, String> = HashMap()
        // A null tab logs an empty tab_name and switches nothing.
        params["tab_name"] = selectedTab?.getTabName() ?: ""
        StatisticManager.logEvent("bottom_nav_clicked", params, "bottom_tab")
        selectedTab?.let { changeTabFragment(it) }
    }

    /**
     * 根据目标 Tab 类型切换 Fragment。
     *
     * 切换流程：
     * 1. 先更新 tabManager 的选中状态（同步 UI 高亮）；
     * 2. 若目标 Fragment 尚未创建则 new 并缓存；
     * 3. 将 switcher 和附加参数 Bundle 注入给 Fragment；
     * 4. 交由 showFragment 执行 show/hide 切换。
     */
    override fun changeTabFragment(type: TabType, args: Bundle?) {
        // The bottom-bar highlight is updated first, even when the type falls to the else branch
        // below and maps to no fragment.
        tabManager.selectTab(type)

        val changeToFragment = when (type) {
            TabType.TAB_TYPE_HOME -> {
                if (featuredFragment == null) {
                    featuredFragment = HomeFeaturedFragment()
                    // The switcher is injected only once, at creation, whereas the argument Bundle
                    // is replaced on every switch.
                    featuredFragment?.setTabFragControl(this)
                }
                featuredFragment
            }

            TabType.TAB_TYPE_APPS -> {
                if (appsFragment == null) {
                    appsFragment = HomeAppsFragment()
                    appsFragment?.setTabFragControl(this)
                }
                appsFragment
            }

            TabType.TAB_TYPE_GAMES -> {
                if (gamesFragment == null) {
                    gamesFragment = HomeGamesFragment()
                    gamesFragment?.setTabFragControl(this)
                }
                gamesFragment
            }

            TabType.TAB_TYPE_SMALLVIDEO -> {
                if (novelFragment == null) {
                    novelFragment = HomeNovelFragment()
                    // The SMALLVIDEO tab reuses the novel fragment with mIsVideo set, and the flag
                    // is set before the fragment is handed to showFragment.
                    novelFragment?.mIsVideo = true
                    novelFragment?.setTabFragControl(this)
                }
                novelFragment
            }

            TabType.TAB_TYPE_MINE -> {
                if (mineFragment == null) {
                    mineFragment = HomeMineFragment()
                    mineFragment?.setTabFragControl(this)
                }
                mineFragment
            }

            else -> null
        }
        // Set even when the target is already current and showFragment returns early, so
        // re-selecting a tab still replaces its arguments.
        changeToFragment?.setChangeFragmentArgs(args)
        showFragment(changeToFragment)
    }

    /**
     * 通过 show/hide 切换 Fragment。
     *
     * 实现细节：
     *  - 先 hide 当前 Fragment（若已 add），再判断目标 Fragment 是否已添加；
     *  - 已添加则 show，未添加则 add；
     *  - 使用 Lifecycle.State 控制可见性生命周期（resumed/started）；
     *  - 事务加入回退栈后以 commitAllowingStateLoss 提交。
     */
    @Synchronized
    private fun showFragment(changeToFragment: TabBaseFragment<*>?) {
        try {
            if (changeToFragment == null) return
            // Re-selecting the visible tab does nothing, which keeps duplicate transactions out of
            // the back stack.
            if (changeToFragment == currentFragment) return
            val ft = supportFragmentManager.beginTransaction()
            // 隐藏当前 Fragment（不销毁实例）。
            currentFragment?.let { curFragment ->
                if (curFragment.isAdded) {
                    ft.hide(curFragment)
                    // Capping the hidden fragment at STARTED pauses it while keeping its view and
                    // state, so only the visible tab is RESUMED.
                    ft.setMaxLifecycle(curFragment, Lifecycle.State.STARTED)
                }
            }
            // Runs already queued transactions, so fragments and isAdded reflect committed state
            // before the code chooses between show and add.
            supportFragmentManager.executePendingTransactions()
            // Tab fragments restored by the system are not tracked here; remove them so they
            // neither overlap the tabs nor share their tags.
            val tracked = listOf(featuredFragment, appsFragment, gamesFragment, novelFragment, mineFragment)
            // Matching is by identity (===), so only the five cached instances escape removal.
            supportFragmentManager.fragments
                .filterIsInstance<TabBaseFragment<*>>()
                .filter { fragment -> tracked.none { it === fragment } }
                .forEach { ft.remove(it) }
            if (changeToFragment.isAdded) {
                ft.show(changeToFragment)
                ft.setMaxLifecycle(changeToFragment, Lifecycle.State.RESUMED)
            } else {
                // Tagged with the class's simple name, for example HomeMineFragment.
                ft.add(R.id.tab_page_content_container, changeToFragment, changeToFragment.javaClass.simpleName)
                ft.setMaxLifecycle(changeToFragment, Lifecycle.State.RESUMED)
            }

            ft.addToBackStack(null)
            // commitAllowingStateLoss lets a switch run after state is saved instead of throwing;
            // the transaction is applied asynchronously.
            ft.commitAllowingStateLoss()
            // Updated only after the commit call returns; if anything above throws,
            // currentFragment keeps its old value and the error is swallowed, printed only in
            // debug builds.
            currentFragment = changeToFragment
        } catch (e: Throwable) {
            if (LibConfig.isDebugMode()) {
                e.printStackTrace()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Before any fragment has been shown, the back key is swallowed entirely.
        currentFragment ?: return
        if (currentFragment != featuredFragment) {
            // 非首页时返回键先回到首页。
            changeTabFragment(TabType.TAB_TYPE_HOME)
            return
        }
        handleBackPress() // 首页显示退出逻辑（广告弹窗 / 双击退出）
    }

    /**
     * 处理返回键：首页按返回时的退出逻辑。
     *
     * 流程：
     * 1. 若退出广告弹窗已显示，消费本次返回事件。
     * 2. 否则若配置已开启，弹出退出广告弹窗。
     * 3. 若未开启，则显示"再按一次退出"提示，2.5 秒内再次按返回则退出应用。
     */
    private fun handleBackPress() {
        // An exit dialog already on screen absorbs repeated presses; the dismiss listener set in
        // showExitAd clears the field.
        if (exitAdDialog != null) {
            return
        }
        if (showExitAd()) {
            return
        }
        // Worked example: presses at t=0 and t=1800 ms exit the app; presses at t=0 and t=3000 ms
        // show the hint again and restart the 2500 ms window.
        if (System.currentTimeMillis() - lastBackPressTime > 2500) {
            ToastUtils.showToast("再按一次退出程序")
            lastBackPressTime = System.currentTimeMillis()
        } else {
            // Marks the app as background before finishing every activity in the stack, the same
            // path the exit dialog's confirm button takes.
            AppLifecycle.setForeground(false)
            ActivityStack.finishAll()
        }
    }

    /**
     * A nested, non-inner class, so the dialog's listener holds no reference to the activity.
     */
    private class ExitClickListener : ThrottledClickListener() {
        override fun onThrottledClick(v: View?) {
            AppLifecycle.setForeground(false)
            ActivityStack.finishAll()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes later reads of intent see the new extras rather than the original launch
        // intent.
        setIntent(intent)
        // A new intent delivered to this live activity is routed the same way as a launch; for
        // example source 7 switches to Mine and opens the download manager.
        handleStartIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the Mine tab's red dot on each resume, using the same check as the SimpleEvent
        // handler.
        if (isActive()) {
            val appUpdateList = InstalledAppManager.getUpdatableApps()
            tabManager.setRedTipVisible(
                TabType.TAB_TYPE_MINE,
                !appUpdateList.isNullOrEmpty()
            )
        }
    }

    override fun onReleaseResources() {
        try {
            // Both steps share one try, so if pausing downloads throws, the view model is not
            // cleared; the exception is printed only in debug builds.
            DownloadManager2.pauseAll()
            tabViewModel.postItems(null)
        } catch (e: Throwable) {
            if (LibConfig.isDebugMode()) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 根据运营配置决定是否弹出退出广告弹窗。
     *
     * 点击弹窗的确认按钮会退出应用；弹窗关闭后清除引用。
     *
     * @return true 表示广告弹窗已显示，本次返回事件被消费。
     */
    private fun showExitAd(): Boolean {
        // Returning false lets handleBackPress fall through to the press-twice logic.
        if (!AdConfig.isHomeExitAdSwitchOn()) {
            return false
        }
        val dialog = ExitAdDialog()
        // Taps outside do not dismiss it, so it stays up until closed through the dialog itself.
        dialog.setCancelOutside(false)
        dialog.setPositiveClickListener(ExitClickListener())
        // Clearing the field on dismiss re-arms the back key; while it is set, handleBackPress
        // returns early.
        dialog.setDialogDismissListener { exitAdDialog = null }
        // Assigned before show, so a quick second back press already sees the dialog.
        exitAdDialog = dialog
        dialog.show(supportFragmentManager, "home_exit")
        return true
    }

    /**
     * 根据运营配置显示首页弹窗。
     *
     * 仅在弹窗图片非空时处理，popType 含义：
     *  - 0：不显示
     *  - 1：显示
     *  - 2：由 shouldShowPopup 决定是否显示
     *
     * 需要显示时按配置的延迟（秒）展示弹窗。
     */
    private fun checkHomePopup() {
        val popup = PopupManager.getPopupData()
        val image = popup?.image
        // Without an image there is no popup, whatever popType says.
        if (image.isNullOrEmpty()) {
            return
        }
        val popType = popup?.popType
        // Any popType other than 0, 1 or 2, including null, counts as do not show.
        val shouldShow = when (popType) {
            0 -> false
            1 -> true
            2 -> PopupManager.shouldShowPopup()
            else -> false
        }
        if (!shouldShow) {
            return
        }
        // popup cannot be null here, because a null popup gives a null image and returns above;
        // showDelay is in seconds, so 2 posts after 2000 ms.
        val showDelay = popup!!.showDelay * 1000L
        postRunnable({
            showHomePopup(popup)
        }, showDelay)
    }

    /**
     * 显示首页运营弹窗，点击确认后打开弹窗配置的目标，并记录本次显示时间。
     */
    private fun showHomePopup(popup: IndexPopup) {
        // The delayed runnable may fire after the activity is no longer active, so the state is
        // checked again here.
        if (isActive()) {
            val dialog = HomePopupDialog()
            dialog.setCancelOutside(true)
            dialog.setPositiveClickListener(object : ThrottledClickListener() {
                override fun onThrottledClick(view: View?) {
                    val activity = this@TabPageActivity
                    // Checked again on click, because the dialog can stay open after the activity
                    // stops being active.
                    if (activity.isActive()) {
                        popup.open(activity)
                    }
                }
            })
            dialog.show(supportFragmentManager, "home_popup")
            // Recorded when the dialog is shown, whether or not the user taps confirm.
            PopupManager.saveShowTime(System.currentTimeMillis())
        }
    }
}
