// Stand-in for UltimateBarX (status and navigation bar helper): the Kotlin getStatusBar, which lets a block change the status bar's light mode and applies it to the window.
package com.zackratos.ultimatebarx.ultimatebarx

import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment

class StatusBarConfig internal constructor(var light: Boolean)

fun Fragment.getStatusBar(block: StatusBarConfig.() -> Unit) {
    val window = requireActivity().window
    val controller = WindowInsetsControllerCompat(window, window.decorView)
    val config = StatusBarConfig(controller.isAppearanceLightStatusBars)
    config.block()
    controller.isAppearanceLightStatusBars = config.light
}
