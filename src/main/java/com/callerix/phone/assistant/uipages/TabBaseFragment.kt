package com.callerix.phone.assistant.uipages

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.ui.TabFragmentSwitcher
import com.callerix.phone.common.app.KiiBaseFragment

/**
 * 首页 Tab 内容页基类：在 [KiiBaseFragment] 基础上提供 Tab 切换所需的通用能力。
 *
 * @param T Fragment 对应的 ViewBinding 类型
 */
abstract class TabBaseFragment<T : ViewBinding> : KiiBaseFragment<T>() {

    /**
     * Shared by every tab fragment and kept for the whole process, not per instance.
     */
    companion object {
        /** 下载管理顶部提示的显示标记。 */
        var mShowTopDownloadMgrTip = false
    }

    /** Tab 切换时传入的附加参数，子类按需读取。 */
    var mChangeFragmentArgs: Bundle? = null

    /** Tab 切换控制器，由宿主 Activity 注入，子类可通过它主动触发 Tab 切换。 */
    var mHomeFragController: TabFragmentSwitcher? = null

    /**
     * 设置 Tab 切换时传入的附加参数。
     */
    fun setChangeFragmentArgs(args: Bundle?) {
        // Overwritten on every tab switch, so a null here drops the previous switch's args.
        mChangeFragmentArgs = args
    }

    /**
     * 注入 Tab 切换控制器。
     */
    fun setTabFragControl(tabFragController: TabFragmentSwitcher?) {
        mHomeFragController = tabFragController
    }
}
