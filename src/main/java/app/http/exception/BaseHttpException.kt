/*
 * Base IOException for HTTP and server errors, carrying a code and message plus an optional
 * sub-code and sub-message shown in toString.
 */
package app.http.exception

import java.io.IOException

open class BaseHttpException(
        val code: Int = 0,
        val msg: String? = null,
        private val subCode: Int = 0,
        private val subMsg: String? = null) : IOException(msg) {

    override fun toString(): String {
        return "BaseHttpException: [code:$code, msg:$msg, subCode:$subCode, subMsg:$subMsg]"
    }
}
