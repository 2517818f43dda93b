/*
 * Small helpers for closing resources, detaching views and running work on an RxJava io thread;
 * the hashing and property-reading code both use closeQuietly.
 */
package app.util.ui

import android.view.View
import android.view.ViewGroup
import app.config2.LibConfig
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.Closeable

/**
 * 关闭
 */
fun closeQuietly(closeable: Closeable?) {
    if (closeable == null) return
    runCatching {
        closeable.close()
    }.onFailure {
        if (LibConfig.instance.isDebugMode()) {
            it.printStackTrace()
        }
    }
}

/**
 * 从父容器中移除自身
 */
fun View.removeFromParent(){
    runCatching {
        parent?.apply {
            if (this is ViewGroup){
                this.removeView(this@removeFromParent)
            }
        }
    }
}

/**
 * 在后台执行
 * @param block () -> T
 */
fun <T> runInBackground(block: () -> T) {
    // Whatever block returns is discarded; the caller gets no result or completion callback, only
    // the side effects of block.
    val observable = Observable.create<Int> {
        block()
        it.onComplete()
    }
    observable.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread()).subscribe()
}
