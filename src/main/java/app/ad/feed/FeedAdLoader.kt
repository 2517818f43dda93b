/*
 * Loads a single feed ad through the ad SDK and hands it to a caller-supplied callback, tagged
 * with the caller's request id. Any failure hands over null instead. A missing code id or an
 * unavailable ad manager is answered at once. SDK results arrive later through a private adapter
 * that carries the request id across, so callers can match replies to requests.
 */
package app.ad.feed

import ad.sdk.CsjProviderManager
import android.content.Context
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFeedAd
import e.m.a.b.log.Logger

object FeedAdLoader {

    interface FeedAdCallback {
        fun onResult(requestId: Int, ad: TTFeedAd?)
    }

    /**
     * The callback runs synchronously for an empty code id or a missing ad native, and otherwise
     * runs later from the SDK listener.
     */
    fun loadFeedAd(context: Context?, requestId: Int, codeId: String?, callback: FeedAdCallback?) {
        if (codeId.isNullOrEmpty()) {
            callback?.onResult(requestId, null)
            return
        }

        val mTTAdNative =
            CsjProviderManager.getAdManager()?.createAdNative(context)

        if (mTTAdNative == null) {
            callback?.onResult(requestId, null)
            return
        }

        val adSlotBuilder = AdSlot.Builder()
            .setCodeId(codeId)
            .setAdCount(1)
            .setAdLoadType(TTAdLoadType.LOAD)
        val adSlot = adSlotBuilder.build()
        mTTAdNative.loadFeedAd(adSlot, FeedAdListenerAdapter(callback, requestId))
    }

    private class FeedAdListenerAdapter(
        private val callback: FeedAdCallback?,
        private val requestId: Int
    ) :
        TTAdNative.FeedAdListener {
        override fun onError(code: Int, msg: String?) {
            Logger.errorWithTag("SR", "load feed ad error: $code, $msg")
            callback?.onResult(requestId, null)
        }

        override fun onFeedAdLoad(list: MutableList<TTFeedAd>?) {
            Logger.errorWithTag("SR", "load feed ad success: ${list?.size}")
            // Only the first ad is delivered; a null or empty list maps to null.
            callback?.onResult(requestId, if (list.isNullOrEmpty()) null else list[0])
        }
    }
}
