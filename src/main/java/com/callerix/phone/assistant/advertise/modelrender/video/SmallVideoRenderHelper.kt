/*
 * Builds the request parameters for a custom video card from DPSdk, loads it through the SDK's
 * widget factory, and turns the results into calls on one DislikeCallback. requestVideoCard is the
 * entry point. Call setRenderListener first, because every result goes through that listener and
 * is dropped while it is null. On success the returned IDPElement is stored; isElementMissing and
 * destroyElement read and clear it, and the owner uses them to decide whether to reload. Most
 * events from the IDPVideoCardListener are only logged.
 */
package com.callerix.phone.assistant.advertise.modelrender.video

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.ad.dislike.DislikeCallback
import e.m.a.b.log.Logger
import com.bytedance.sdk.dp.DPPageState
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetVideoCardParams
import com.bytedance.sdk.dp.IDPAdListener
import com.bytedance.sdk.dp.IDPElement
import com.bytedance.sdk.dp.IDPVideoCardListener
import com.bytedance.sdk.dp.IDPWidgetFactory

/**
 * @desc: 小视频banner广告渲染helper
 */
class SmallVideoRenderHelper(private val context: Context) {

    private val logTag = "SmallVideoRenderHelper"
    /**
     * Holds the element from the last successful load, even when its view was null; it is null
     * before any load and after destroyElement.
     */
    private var element: IDPElement? = null
    /**
     * The owner's callback: onCancel reports failure, onItemSelected delivers the card view, and
     * onDislikeClicked forwards a dislike choice.
     */
    private var listener: DislikeCallback? = null

    /**
     * A single callback object, reused for every load made through this helper.
     */
    private val loadCallback: IDPWidgetFactory.Callback = object : IDPWidgetFactory.Callback {
        override fun onSuccess(element: IDPElement?) {
            Logger.debugWithTag(logTag, "onSuccess")
            // The element is stored before the view check. For example, a success whose view is
            // null calls onCancel, but isElementMissing then returns false, so the owner's
            // needsReload does not request again on its next attach.
            this@SmallVideoRenderHelper.element = element
            val view = element?.view
            if (view == null) {
                listener?.onCancel()
                return
            }
            // The view goes to the listener before reportShow, so the owner adds the card to its
            // container before the show is reported.
            listener?.onItemSelected(view)

            this@SmallVideoRenderHelper.element?.reportShow()
        }

        override fun onError(code: Int, msg: String?) {
            Logger.debugWithTag(logTag, "onError code-->$code,,,msg-->$msg")
            // The error code and message are only logged; the owner just receives onCancel.
            listener?.onCancel()
        }
    }

    fun destroyElement() {
        // Exceptions from destroy are swallowed. If destroy throws, element is not cleared and
        // isElementMissing keeps returning false.
        runCatching {
            element?.destroy()
            element = null
        }
    }

    private fun getFactory(): IDPWidgetFactory? {
        return DPSdk.factory()
    }

    fun isElementMissing(): Boolean = element == null

    private fun loadVideoCard(
        params: DPWidgetVideoCardParams,
        loadVideoCallback: IDPWidgetFactory.Callback,
    ) {
        val factory = getFactory()
        // When factory() returns null, no load is made and neither loadCallback method runs, so
        // the listener hears nothing.
        factory?.loadCustomVideoCard(params, loadVideoCallback)
    }

    fun setRenderListener(listener: DislikeCallback?) {
        this.listener = listener
    }

    /**
     * 执行小视频广告的拉取
     */
    fun requestVideoCard() {
        // dislikeListener below is given this context. A non-activity context is reported through
        // onCancel synchronously, before any load is attempted.
        if (context !is FragmentActivity) {
            Logger.debugWithTag(logTag, "context is not activity")
            listener?.onCancel()
            return
        }

        // A fresh parameter object is obtained for each request, with the title shown.
        val params =
            DPWidgetVideoCardParams.obtain()
                .hideTitle(false)
                .cardHeight(150)
                .adListener(object : IDPAdListener {

                    override fun onDPAdShow(map: MutableMap<String, Any>?) {
                        Logger.debugWithTag(logTag, "onDPAdShow map = $map")
                    }
                }).listener(object : IDPVideoCardListener {
                    // The card events from here to the end of this listener only log, except
                    // onDPRequestFail.
                    override fun onDPClientShow(data: Map<String, Any>?) {
                        Logger.debugWithTag(logTag, "onDPClientShow")
                    }

                    override fun onDPRequestStart(data: Map<String, Any>?) {
                        Logger.debugWithTag(logTag, "onDPRequestStart")
                    }

                    override fun onDPRequestSuccess(data: List<Map<String, Any>>?) {
                        Logger.debugWithTag(
                            logTag,
                            "onDPRequestSuccess list: ${data?.size}"
                        )
                    }

                    override fun onDPRequestFail(code: Int, msg: String?, data: Map<String, Any>?) {
                        Logger.debugWithTag(
                            logTag,
                            "onDPRequestFail code:$code,,,msg:$msg,,,map:${data?.toString()}"
                        )
                        // A failed request after an element was already loaded does not cancel, so
                        // a card that is already shown stays. Only when no element exists is the
                        // owner told to hide.
                        if (element == null) {
                            listener?.onCancel()
                        }
                    }

                    override fun onDPClickComment(data: Map<String, Any>?) {
                        Logger.debugWithTag(
                            logTag,
                            "onDPClickComment map:${data?.toString()}"
                        )
                    }

                    override fun onDPVideoCompletion(data: MutableMap<String, Any>?) {
                        Logger.debugWithTag(
                            logTag,
                            "onDPVideoCompletion map:${data?.toString()}"
                        )
                    }

                    override fun onDPVideoPause(data: MutableMap<String, Any>?) {
                        Logger.debugWithTag(logTag, "onDPVideoPause map:${data?.toString()}")
                    }

                    override fun onDPVideoContinue(data: MutableMap<String, Any>?) {
                        Logger.debugWithTag(
                            logTag,
                            "onDPVideoContinue map:${data?.toString()}"
                        )
                    }

                    override fun onDPVideoOver(data: MutableMap<String, Any>?) {
                        Logger.debugWithTag(logTag, "onDPVideoOver map:${data?.toString()}")
                    }

                    override fun onDPVideoPlay(data: MutableMap<String, Any>?) {
                        Logger.debugWithTag(logTag, "onDPVideoPlay map:${data?.toString()}")
                    }

                    override fun onDPPageStateChanged(
                        pageState: DPPageState?,
                    ) {
                        Logger.debugWithTag(
                            logTag,
                            "onDPPageStateChanged pageState: $pageState"
                        )
                    }

                    override fun onDPClickLike(isLike: Boolean, data: Map<String, Any>?) {
                        Logger.debugWithTag(
                            logTag,
                            "onDPClickLike isLike:$isLike,,,map:${data?.toString()}"
                        )
                    }

                    override fun onDPClickShare(data: Map<String, Any>?) {
                        Logger.debugWithTag(
                            logTag,
                            "onDPClickShare map:${data?.toString()}"
                        )
                    }

                    override fun onDPClickAvatar(data: Map<String, Any>?) {
                        Logger.debugWithTag(
                            logTag,
                            "onDPClickAvatar map:${data?.toString()}"
                        )
                    }

                    override fun onDPClickAuthorName(data: Map<String, Any>?) {
                        Logger.debugWithTag(
                            logTag,
                            "onDPClickAuthorName map:${data?.toString()}"
                        )
                    }

                    override fun onDPLSwipeEnter() {
                        Logger.debugWithTag(logTag, "onDPLSwipeEnter")
                    }

                    override fun onDPItemClick(data: Map<String, Any>?) {
                        Logger.debugWithTag(logTag, "onDPItemClick map = $data")
                    }
                })
                .dislikeListener(
                    context,
                    object : DPWidgetVideoCardParams.IDislikeListener {
                        override fun onSelected(msg: String?) {
                            Logger.debugWithTag(logTag, "dislike msg = $msg")
                            // Only forwards the choice; the owner handles destroying the element
                            // and hiding the view.
                            this@SmallVideoRenderHelper.listener?.onDislikeClicked()
                        }
                    })

        loadVideoCard(params, loadCallback)
    }
}
