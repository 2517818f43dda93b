/*
 * Lets a caller ask its host to show a tab's fragment, with optional arguments.
 */
package app.ui

import android.os.Bundle
import app.ui.tab.TabType

interface TabFragmentSwitcher {
    fun changeTabFragment(tabType: TabType, fragmentargs: Bundle? = null)
}
