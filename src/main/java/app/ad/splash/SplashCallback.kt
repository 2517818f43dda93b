/*
 * Callback telling the splash owner that the splash phase has finished.
 */
package app.ad.splash

interface SplashCallback{
    fun onDismiss()
}
