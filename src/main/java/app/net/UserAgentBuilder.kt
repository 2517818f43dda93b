/*
 * Produces a User-Agent for a package by trying three sources in order: the WebView default, the
 * http.agent system property with " Mobile" appended, and a browser-style string assembled from
 * Build and Locale. It then appends package name and version and escapes anything outside
 * printable ASCII. Failures in the first two sources are caught and treated as absent.
 */
package app.net

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.webkit.WebSettings
import app.config2.LibConfig
import java.util.Locale

/**
 * User-Agent 构建器
 */
object UserAgentBuilder {

    /**
     * 构建系统 User-Agent
     */
    fun buildSystemUserAgent(): String {
        val sb = StringBuilder()

        // Android 版本
        val androidVersion = Build.VERSION.RELEASE
        if (!androidVersion.isNullOrEmpty()) {
            sb.append(androidVersion)
        } else {
            sb.append("1.0")
        }

        sb.append("; ")

        // 语言和国家
        val locale = Locale.getDefault()
        val language = locale.language
        if (!language.isNullOrEmpty()) {
            sb.append(language.lowercase(locale))
            val country = locale.country
            if (!country.isNullOrEmpty()) {
                sb.append("-").append(country.lowercase(locale))
            }
        } else {
            sb.append("en")
        }

        // 设备型号
        if ("REL" == Build.VERSION.CODENAME) {
            // The model only appears on release builds; any other codename leaves it out.
            val model = Build.MODEL
            if (!model.isNullOrEmpty()) {
                sb.append("; ").append(model)
            }
        }

        // Build ID
        val buildId = Build.ID
        if (!buildId.isNullOrEmpty()) {
            sb.append(" Build/").append(buildId)
        }

        // Example: Android 13, locale zh_CN, release codename, model M1 and build X1 give
        // Mozilla/5.0 (Linux; U; Android 13; zh-cn; M1 Build/X1) AppleWebKit/533.1 (KHTML, like
        // Gecko) Version/5.0 Mobile Safari/533.1; the second argument carries its own trailing
        // space.
        return java.lang.String.format(
            Locale.getDefault(),
            "Mozilla/5.0 (Linux; U; Android %s) AppleWebKit/533.1 (KHTML, like Gecko) Version/5.0 %sSafari/533.1",
            sb,
            "Mobile "
        )
    }

    /**
     * 转义不可打印字符及非 ASCII 字符
     */
    private fun escapeNonAscii(input: String?): String {
        if (TextUtils.isEmpty(input)) {
            return input ?: ""
        }

        val sb = StringBuilder()
        val len = input!!.length

        for (i in 0 until len) {
            val c = input[i]
            if (c.code > 31 && c.code < 127) {
                sb.append(c)
            } else {
                sb.append(String.format(Locale.getDefault(), "\\u%04x", c.code))
            }
        }

        return sb.toString()
    }

    /**
     * 构建包级别的 User-Agent
     */
    fun buildPackageUserAgent(
        context: Context,
        pkgName: String?,
        versionName: String?,
        versionCode: Int
    ): String? {
        // 尝试从 WebView 获取
        var userAgent = getWebViewUserAgent(context)

        // 回退到 Java 环境属性
        if (TextUtils.isEmpty(userAgent)) {
            userAgent = getHttpAgentProperty()
        }

        // 回退到构建系统 UA
        if (TextUtils.isEmpty(userAgent)) {
            userAgent = buildSystemUserAgent()
        }

        val sb = StringBuilder()
        // With no agent found or a null pkgName the builder stays empty and the method returns an
        // empty string, not null; a null versionName is formatted as the text null.
        if (!userAgent.isNullOrEmpty() && pkgName != null) {
            sb.append(userAgent)
            sb.append(
                String.format(
                    Locale.getDefault(),
                    " package/%s versionName/%s versionCode/%d",
                    pkgName,
                    versionName,
                    versionCode
                )
            )
        }

        return escapeNonAscii(sb.toString())
    }

    /**
     * 从 System.getProperty 获取 HTTP Agent
     */
    private fun getHttpAgentProperty(): String? {
        try {
            val property = System.getProperty("http.agent")
            if (!TextUtils.isEmpty(property)) {
                // An empty property is returned unchanged, and the caller treats that the same as
                // null.
                return property + " Mobile"
            }
            return property
        } catch (e: Throwable) {
            if (LibConfig.isDebugMode()) {
                e.printStackTrace()
            }
        }
        return null
    }

    /**
     * 从 WebView 获取 User-Agent
     */
    @SuppressLint("ObsoleteSdkInt")
    private fun getWebViewUserAgent(context: Context): String? {
        return try {
            // WebSettings.getDefaultUserAgent needs API 17; on older devices, or if WebView
            // throws, null sends the caller on to the next source.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                WebSettings.getDefaultUserAgent(context)
            } else {
                null
            }
        } catch (e: Throwable) {
            if (LibConfig.isDebugMode()) {
                e.printStackTrace()
            }
            null
        }
    }
}
