/*
 * Produces the nonce, timestamp and sign parameters for an OkHttp request. Signed fields are
 * gathered into a working map: first the non-empty form fields or an MD5 hash of a JSON body, then
 * the first value of each query parameter, so a query key overwrites a body key of the same name.
 * sign sorts that map, joins it as key=value pairs with '&', appends the host's key and hashes the
 * result with MD5. Only nonce, timestamp and sign are returned; the signed fields stay in the
 * request.
 */
package app.sign

import app.config2.LibConfig
import e.m.a.b.log.Logger
import app.time.ServerTimeManager
import app.util.ui.Md5Utils
import app.util.ui.NonceUtils
import okhttp3.FormBody
import okhttp3.Request
import okhttp3.RequestBody
import okio.Buffer
import java.io.IOException
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

object RequestSigner {
    
    @Throws(IOException::class)
    fun buildSignedParams(request: Request): Map<String, String> {
        val result = mutableMapOf<String, String>()
        
        val map = mutableMapOf<String, String>()
        addBodyParams(request, map)
        addQueryParams(request, map)

        // Server-corrected milliseconds become whole seconds, so for example 12345678 ms gives
        // "12345".
        val timestamp = (ServerTimeManager.getServerTime(request) / 1000).toString()
        val nonce = NonceUtils.generateNonce()

        putNonceAndTimestamp(nonce, timestamp, map)
        // Both maps get the same nonce and timestamp, so the values sent match the values signed.
        putNonceAndTimestamp(nonce, timestamp, result)

        val sign = sign(request, map)
        putSign(sign, result)

        return result
    }

    fun putNonceAndTimestamp(nonce: String, timestamp: String, result: MutableMap<String, String>) {
        result["nonce"] = nonce
        result["timestamp"] = timestamp
    }

    fun putSign(sign: String, params: MutableMap<String, String>) {
        params["sign"] = sign
    }

    @Throws(IOException::class)
    fun addBodyParams(request: Request, result: MutableMap<String, String>) {
        val body = request.body
        // FormBody is tested first because it is also a RequestBody. A null body matches neither
        // branch and adds nothing.
        when (body) {
            is FormBody -> {
                for (i in 0 until body.size) {
                    val value = body.value(i)
                    if (value.isNotEmpty())
                        result[URLEncoder.encode(body.name(i))] = URLEncoder.encode(value)
                }
            }
            is RequestBody -> {
                val contentType = body.contentType()
                if(LibConfig.instance.isDebugMode())
                    Logger.errorWithTag("SecurityManager","request body -> contentType=${contentType}")
                if (contentType != null && contentType.type == "application" && contentType.subtype == "json") {
                    val charset = contentType.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
                    val buffer = Buffer()
                    request.body!!.writeTo(buffer)
                    val jsonStr = buffer.readString(charset)
                    val md5 = URLEncoder.encode(Md5Utils.md5OfString(jsonStr))
                    result["hash"] = md5
                }
            }
        }
    }

    fun addQueryParams(request: Request, result: MutableMap<String, String>) {
        for (key in request.url.queryParameterNames) {
            if(key.isEmpty())
                continue
            val values = request.url.queryParameterValues(key)
            // A repeated parameter contributes only its first value, and empty names or empty
            // first values are left out of the signature.
            if (values.isEmpty() || values[0].isNullOrEmpty())
                continue
            result[URLEncoder.encode(key)] = URLEncoder.encode(values[0])
        }
    }

    fun sign(request: Request, params: Map<String, String>): String {
        val keyStr = SignKeyStore.getKey(request.url.host)

        val sb = StringBuilder()
        var first = true
        // Keys sort in String order, so {timestamp=5, a=1, nonce=x} with key K gives
        // a=1&nonce=x&timestamp=5&key=K. A host without a key still appends key=.
        params.toSortedMap().entries.forEach {
            if(first){
                first = false
            }
            else {
                sb.append("&")
            }
            sb.append(it.key).append("=").append(it.value)
        }
        sb.append("&").append("key").append("=").append(keyStr)
        // the signing key itself is left out of the log
        Logger.error("sign=${sb.substring(0, sb.length - keyStr.length)}")
        return Md5Utils.md5OfString(sb.toString()) ?: ""
    }
}
