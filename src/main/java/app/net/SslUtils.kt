/*
 * Supplies TLS building blocks that defer to platform defaults. The hostname verifier rejects null
 * inputs and otherwise uses the HttpsURLConnection default. The trust manager hands checks to the
 * system's default X509TrustManager. The socket factory is built from whatever trust manager is
 * passed in, so a caller pairs it with createTrustManager.
 */
package app.net

import android.annotation.SuppressLint
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * SSL 工具类
 */
object SslUtils {

    /**
     * 创建按系统默认规则校验主机名的 HostnameVerifier
     */
    fun createHostnameVerifier(): HostnameVerifier = SystemHostnameVerifier()

    /**
     * 创建 SSL Socket 工厂
     */
    fun createSslSocketFactory(trustManager: TrustManager): SSLSocketFactory {
        val sslContext = SSLContext.getInstance("SSL")
        // Null key managers mean no client certificate is presented; the single trust manager
        // decides which server chains are accepted.
        sslContext.init(null, arrayOf(trustManager), SecureRandom())
        return sslContext.socketFactory
    }

    /**
     * 创建使用系统默认证书库校验证书的 TrustManager
     */
    fun createTrustManager(): X509TrustManager = SystemTrustManager()

    /**
     * 按系统默认规则校验主机名的验证器
     */
    private class SystemHostnameVerifier : HostnameVerifier {
        override fun verify(hostname: String?, session: SSLSession?): Boolean {
            if (hostname == null || session == null) {
                return false
            }
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
        }
    }

    /**
     * 委托给系统默认 TrustManager 的证书管理器
     */
    @SuppressLint("CustomX509TrustManager")
    private class SystemTrustManager : X509TrustManager {

        /**
         * Resolved on first use: initialising the factory with a null KeyStore loads the system's
         * default trusted CAs, and the first X509TrustManager it yields is kept; first() throws if
         * there is none.
         */
        private val delegate: X509TrustManager by lazy {
            val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            factory.init(null as KeyStore?)
            factory.trustManagers.filterIsInstance<X509TrustManager>().first()
        }

        override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {
            // 证书链或认证类型缺失时不做校验
            if (chain.isNullOrEmpty() || authType == null) {
                return
            }
            delegate.checkClientTrusted(chain, authType)
        }

        override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {
            // 证书链或认证类型缺失时拒绝
            if (chain.isNullOrEmpty() || authType == null) {
                // Throwing here keeps an empty or null chain from ever reaching the delegate.
                throw CertificateException("Missing server certificate chain or auth type")
            }
            delegate.checkServerTrusted(chain, authType)
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> = delegate.acceptedIssuers
    }
}
