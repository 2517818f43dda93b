/*
 * Supplies the MSA certificate text used for OAID and can replace it with a server copy.
 * certContent returns the copy saved in AppSettings under KEY_CERT when there is one, and
 * otherwise reads the packaged asset. downloadCert fetches a new certificate on a background
 * thread, saves it under the same key and initializes OAID again, so later reads of certContent
 * return the downloaded text.
 */
package app.stat

import app.config2.LibConfig
import app.net.HttpClients
import app.util.ui.runInBackground
import com.callerix.phone.assistant.module.statistic.OaidManager
import e.m.a.b.log.Logger
import e.m.a.b.storage.AppSettings
import okhttp3.Request

/**
 * MSA 证书：优先用下载保存的证书，没有时读 assets 中的 <包名>.cert.pem。
 */
object OaidCertManager {
    private const val TAG = "OaidCertManager"
    private const val KEY_CERT = "sp_oaid_cert_key"
    private const val CERT_URL = "https://api.example/oaid/cert"

    val certContent: String
        get() {
            val saved = AppSettings.getString(KEY_CERT, null)
            // An empty saved string counts as absent, so the asset copy is read instead.
            if (!saved.isNullOrEmpty()) return saved
            return try {
                val context = LibConfig.context
                // A missing asset or any read error falls through to the catch, so callers get an
                // empty string, never an exception.
                context.assets.open(context.packageName + ".cert.pem").bufferedReader().use { it.readText() }
            } catch (e: Throwable) {
                ""
            }
        }

    /**
     * 下载证书并保存，成功后重新初始化 OAID（不再因证书错误重复下载）。
     */
    fun downloadCert() {
        runInBackground {
            try {
                val request = Request.Builder()
                    .url(CERT_URL + "?package=" + LibConfig.context.packageName)
                    .build()
                HttpClients.getQuickClient().newCall(request).execute().use { response ->
                    val cert = if (response.isSuccessful) response.body?.string() else null
                    Logger.debugWithTag(TAG, "downloadCert code=${response.code}")
                    if (!cert.isNullOrEmpty()) {
                        // Only a non-empty certificate replaces the stored one, so a failed
                        // download keeps the previous value. It is saved before the OAID re-init,
                        // so certContent already returns it then.
                        AppSettings.putString(KEY_CERT, cert)
                        OaidManager.initializeOAID(LibConfig.context, true)
                    }
                }
            } catch (e: Throwable) {
                // Network and read errors are only logged. Nothing here retries.
                Logger.errorWithTag(TAG, "downloadCert failed: ${e.message}")
            }
        }
    }
}
