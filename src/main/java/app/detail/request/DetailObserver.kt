/*
 * Adapts the detail network stream to a DetailCallback. Each emitted AppDetailInfo goes to
 * onSuccess, and each API error goes to onError as its code and message. With a null callback both
 * are dropped.
 */
package app.detail.request

import app.feed.model.AppDetailInfo
import app.http.exception.BaseHttpException
import app.http.exception.ExceptionType
import app.net.CallbackObserver
import app.detail.request.DetailRepository.DetailCallback

class DetailObserver(private val callback: DetailCallback?) : CallbackObserver<AppDetailInfo>() {
    override fun onNext(response: AppDetailInfo) {
        callback?.onSuccess(response)
    }
    override fun onApiError(e: BaseHttpException, type: ExceptionType) {
        callback?.onError(e.code, e.msg)
    }
}
