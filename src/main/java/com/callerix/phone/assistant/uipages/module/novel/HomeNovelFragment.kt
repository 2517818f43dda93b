/*
 * Hosts a video fragment inside a tab page. Once the tab's view exists, it adds the fragment
 * returned by TestMainFragement.getFragementVideo to the novel tab container under the tag
 * "svideo". The rest of the class supplies the binding, the status bar placeholder and dark status
 * bar mode to TabBaseFragment.
 */
package com.callerix.phone.assistant.uipages.module.novel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.changliu8.gamestore.R
import com.callerix.phone.assistant.testmain.TestMainFragement
import com.callerix.phone.assistant.uipages.TabBaseFragment
import app.ui.binding.NovelTabBinding

class HomeNovelFragment : TabBaseFragment<NovelTabBinding>() {
    var mIsVideo: Boolean = false

    override fun onViewInitialized(view: View) {
        // runCatching swallows any exception from building or committing the transaction, such as
        // committing after state is saved. A failure leaves the container empty instead of
        // crashing the tab.
        runCatching {
            childFragmentManager
                .beginTransaction()
                .add(
                    R.id.novel_tab_container,
                    TestMainFragement.getFragementVideo(),
                    "svideo"
                )
                .commit()
        }
    }

    override fun provideStatusBarView(): View? = binding.statusBarHolder

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): NovelTabBinding {
        return NovelTabBinding.inflate(inflater, parent, attachToParent)
    }

    override fun isStatusBarDarkMode(): Boolean = true
}
