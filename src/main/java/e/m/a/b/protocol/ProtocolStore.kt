/*
 * Records and reports whether the user accepted the protocol, stored as a boolean flag in
 * AppSettings.
 */
package e.m.a.b.protocol

import e.m.a.b.storage.AppSettings

object ProtocolStore {
    private const val KEY_USER_PROTOCOL = "protocol_for_user_1.0"

    fun isUserProtocolAccepted(): Boolean {
        return AppSettings.getBoolean(KEY_USER_PROTOCOL, false)
    }

    fun acceptUserProtocol() {
        AppSettings.putBoolean(KEY_USER_PROTOCOL, true)
    }
}
