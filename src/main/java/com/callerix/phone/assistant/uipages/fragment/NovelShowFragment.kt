/*
 * Hosts a child page, built by TestMainFragement from the mbShowAdv flag, inside novel_container.
 * It also hides the content search view whenever the page becomes visible.
 */
package com.callerix.phone.assistant.uipages.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.NovelShowBinding
import com.changliu8.gamestore.R
import com.callerix.phone.assistant.testmain.TestMainFragement

public class NovelShowFragment : CommonBaseFragment<NovelShowBinding>() {

  /**
   * Read once, when the view is set up, to build the child page, and then reset to false.
   */
  public var mbShowAdv = false

  public override fun onViewInitialized(view: View) {
    // runCatching catches any exception from building or adding the child page and discards it.
    runCatching {
      // A page restored with this fragment's state is shown again instead of a second one.
      if (childFragmentManager.findFragmentByTag("novel_tab") != null) return@runCatching
      val novelFragment = TestMainFragement.getFragementShop1(mbShowAdv)
          childFragmentManager.beginTransaction().add(R.id.novel_container,novelFragment,"novel_tab").commit()
    }
    mbShowAdv = false
  }

  override fun onVisibleToUser() {
    mSearchViewStateListener?.hideContentSearchView()
  }

  override fun inflateBinding(
      inflater: LayoutInflater,
      container: ViewGroup?,
      attachToRoot: Boolean
  ): NovelShowBinding {
    return NovelShowBinding.inflateAndAttach(inflater, container, attachToRoot)
  }

}
