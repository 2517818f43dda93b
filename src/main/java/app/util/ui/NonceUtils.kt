package app.util.ui

import java.util.UUID

object NonceUtils {

    /**
     * A random 32-character hex string, new for every request.
     */
    fun generateNonce(): String = UUID.randomUUID().toString().replace("-", "")
}
