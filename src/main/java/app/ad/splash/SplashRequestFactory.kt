/*
 * Chooses the splash request from the configured platform value; any value other than 0 or 1
 * yields null, meaning no splash request.
 */
package app.ad.splash

import ad.config.AdConfig
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity

object SplashRequestFactory {
    fun createRequest(activity: FragmentActivity, container: ViewGroup, timeout: Long): SplashRequest? {
        return when (AdConfig.getSplashAdPlatform()) {
            0 -> CsjSplashRequest(activity, container, timeout)
            1 -> GroSplashRequest(activity, container, timeout)
            else -> null
        }
    }
}
