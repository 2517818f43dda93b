/*
 * Answers two connectivity questions about the active network reported by ConnectivityManager. On
 * API 23 and later both checks read the NetworkCapabilities of that network, and on older releases
 * they use the deprecated NetworkInfo. A null context, a missing service or any exception yields
 * false, with the stack trace printed in debug mode.
 */
package app.util.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import app.config2.LibConfig

object NetworkUtils {
    @JvmStatic
    fun isMobileNetwork(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        return runCatching {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            if (connectivityManager == null) {
                false
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val networkCapabilities =
                        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                    // Only the transport is checked, so a cellular network counts even without
                    // validated internet access; when there is no active network the capabilities
                    // are null and the result is false.
                    networkCapabilities != null && networkCapabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_CELLULAR
                    )
                } else {
                    connectivityManager.activeNetworkInfo?.let {
                        // Below API 23 the network must also be connected and of TYPE_MOBILE.
                        it.isConnected && it.type == ConnectivityManager.TYPE_MOBILE
                    } == true
                }
            }
        }.onFailure {
            if (LibConfig.instance.isDebugMode()) {
                it.printStackTrace()
            }
        }.getOrDefault(false)
    }

    @JvmStatic
    fun isNetworkConnected(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        return runCatching {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            if (connectivityManager == null) {
                false
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val networkCapabilities =
                        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                    // A Wi-Fi, cellular or Ethernet transport counts as connected; an active
                    // network with only some other transport, such as Bluetooth, returns false.
                    networkCapabilities != null && (networkCapabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_WIFI
                    ) || networkCapabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_CELLULAR
                    ) || networkCapabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_ETHERNET
                    ))
                } else {
                    // Older releases accept any connected active network, whatever its type.
                    connectivityManager.activeNetworkInfo?.isConnected == true
                }
            }
        }.onFailure {
            if (LibConfig.instance.isDebugMode()) {
                it.printStackTrace()
            }
        }.getOrDefault(false)
    }
}
