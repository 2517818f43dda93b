/*
 * Adapts an RxJava Observer for API calls. onSubscribe keeps the Disposable so isCanceled can
 * report disposal, then calls onStart. onError sorts every failure into one of three exception
 * types before handing it to onApiError. Subclasses supply onNext and onApiError, and may override
 * onStart and onComplete.
 */
package app.net

import app.http.exception.BaseHttpException
import app.http.exception.ExceptionType
import app.http.exception.HttpExceptionMapper
import app.http.exception.UnknownErrorException
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * 回调观察者
 * 用于监听 API 请求结果
 */
abstract class CallbackObserver<T> : Observer<T>, Cancelable {

    private var disposable: Disposable? = null

    /**
     * 请求是否已取消
     */
    override fun isCanceled(): Boolean {
        // Reports false until onSubscribe has stored a Disposable.
        return disposable?.isDisposed ?: false
    }

    /**
     * API 请求失败
     */
    abstract fun onApiError(exception: BaseHttpException, type: ExceptionType)

    /**
     * 请求开始
     */
    open fun onStart() {
        // Default empty implementation
    }

    override fun onSubscribe(d: Disposable) {
        disposable = d
        onStart()
    }

    /**
     * 统一异常处理
     */
    final override fun onError(e: Throwable) {
        // onError is final, so every failure reaches subclasses only through onApiError; anything
        // of neither listed kind becomes an UnknownErrorException carrying its message.
        when (e) {
            is BaseHttpException -> {
                // 内部自定义的异常
                onApiError(e, ExceptionType.EX_INTERNAL_TYPE)
            }
            is retrofit2.HttpException -> {
                // HTTP 协议异常
                val exception = HttpExceptionMapper.toHttpException(e)
                onApiError(exception, ExceptionType.EX_STD_HTTP_TYPE)
            }
            else -> {
                // 未知异常
                onApiError(UnknownErrorException(e.message), ExceptionType.EX_UNKNOWN_TYPE)
            }
        }
    }

    /**
     * 请求完成
     */
    override fun onComplete() {
        // Default empty implementation
    }

}
