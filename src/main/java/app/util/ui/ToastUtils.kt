/*
 * Shows short toasts from a string, a string resource or a custom centred layout. Each uses the
 * given context's application context or, when none is given, the one held by LibConfig. Each
 * method catches Throwable around its work, so a toast failure does not reach the caller.
 */
package app.util.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import app.config2.LibConfig
import lib.common.app.base.resource.ResourceUtils
import com.changliu8.gamestore.R

object ToastUtils {
    @JvmStatic
    @SuppressLint("InflateParams")
    fun showCenterToast(s: String? = "", context: Context? = null) {
        // A null message shows nothing, while the default empty string still shows an empty
        // centred toast.
        if (s == null) return
        try {
            var ctx: Context? = context?.applicationContext
            if (ctx == null) {
                ctx = LibConfig.instance.context
            }
            val toast = Toast(ctx)
            // Passing no parent is why the InflateParams lint warning is suppressed above.
            val view = LayoutInflater.from(ctx).inflate(R.layout.common_layout_toast_tip_center, null)
            val tvContent = view?.findViewById<TextView?>(R.id.lib_login_toast_tip_center_content)
            tvContent?.text = s
            toast.view = view
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        } catch (e: Throwable) {
            // Failures are printed only in debug mode and otherwise dropped silently.
            if (LibConfig.instance.isDebugMode()) {
                e.printStackTrace()
            }
        }
    }

    @JvmStatic
    fun showResToast(@StringRes stringResources: Int, context: Context? = null) {
        try {
            val appCtx: Context? = context?.applicationContext
            val finalCtx: Context? = (appCtx ?: LibConfig.instance.context)
            // The text is resolved through ResourceUtils rather than through the chosen context.
            val txt: String? = ResourceUtils.getString(stringResources)
            Toast.makeText(finalCtx, txt, Toast.LENGTH_SHORT).show()
        } catch (ignored: Throwable) {
            // Toast errors are ignored.
        }
    }

    @JvmStatic
    fun showToast(s: String?, context: Context? = null) {
        if (s == null) return

        try {
            val appCtx: Context? = context?.applicationContext
            val finalCtx: Context? = (appCtx ?: LibConfig.instance.context)
            val toast: Toast = Toast.makeText(finalCtx, s, Toast.LENGTH_SHORT)
            toast.setText(s)
            toast.show()
        } catch (ignored: Throwable) {
            // Toast errors are ignored.
        }
    }
}
