/*
 * Base for splash ad requests, which report completion through callback.
 */
package app.ad.splash

abstract class SplashRequest {

    var callback: SplashCallback? = null

    //返回是否发起了广告请求
    abstract fun requestSplashAd():Boolean
}
