/*
 * Picks the interaction ad request matching the configured platform value, or returns null for any
 * other value.
 */
package app.ad.interaction

import ad.config.AdConfig
import com.callerix.phone.common.app.KiiBaseActivity

object InteractionRequestFactory {
    fun createRequest(context: KiiBaseActivity<*>): InteractionRequest? {
        return when (AdConfig.getInteractionAdPlatform()) {
            0 -> CsjInteractionAdRequest(context)
            1 -> GroInteractionAdRequest(context)
            else -> null
        }
    }
}
