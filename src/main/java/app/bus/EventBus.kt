/*
 * Routes any non-null object posted from any thread to listeners registered for its type, through
 * one shared PublishSubject. Each register call filters the stream with ofType, subscribes on the
 * io scheduler and delivers on the main thread, then files the subscription under its target key.
 * unregister removes that key and disposes every subscription filed under it, so a target that
 * never unregisters keeps receiving events. Events posted before a listener registers are not
 * replayed to it.
 */
package app.bus

import app.config2.LibConfig
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

/**
 * 基于 RxJava 的事件总线
 */
object EventBus {
    /**
     * Returns the object itself, so EventBus.instance and EventBus name the same singleton.
     */
    val instance: EventBus
        get() = this


    private val subject: PublishSubject<Any> = PublishSubject.create()
    /**
     * Keys are matched by equals/hashCode; a target that registers several times gets one entry
     * per call in its list.
     */
    private val subscriptions = ConcurrentHashMap<Any, MutableList<CompositeDisposable?>>()

    /**
     * 发送事件
     */
    fun post(event: Any?) {
        try {
            if (event != null) {
                subject.onNext(event)
            }
        } catch (e: Throwable) {
            if (LibConfig.isDebugMode()) e.printStackTrace()
        }
    }

    /**
     * 注册事件监听
     * @param target 监听者（用于取消注册）
     * @param eventType 事件类型
     * @param action 回调
     */
    fun <T> register(target: Any?, eventType: Class<T>, action: Consumer<T>) {
        try {
            if (target != null) {
                // ofType also matches subclasses, so posting a subtype reaches listeners of its
                // supertype.
                val disposable = subject.ofType(eventType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(action)

                val compositeDisposable = CompositeDisposable(disposable)
                val list = subscriptions[target]
                (list ?: ArrayList()).apply {
                    add(compositeDisposable)
                }.also {
                    subscriptions[target] = it
                }
            }
        } catch (e: Throwable) {
            if (LibConfig.isDebugMode()) e.printStackTrace()
        }
    }

    /**
     * 取消注册
     */
    fun unregister(target: Any?) {
        try {
            if (target != null) {
                val disposables = subscriptions.remove(target)
                disposables?.forEach { compositeDisposable ->
                    compositeDisposable?.dispose()
                }
            }
        } catch (e: Throwable) {
            if (LibConfig.isDebugMode()) e.printStackTrace()
        }
    }
}
