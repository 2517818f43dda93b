package app.reward.manager

import android.content.Context

/**
 * The AppLog device id, kept across starts so the reward side has one before AppLog reports.
 */
object DeviceIdHolder {
    private const val PREFS = "pangrowth_device_id"
    private const val KEY_DID = "did"

    var did: String? = null
        private set

    fun init(context: Context) {
        did = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_DID, null)
    }

    /**
     * An empty id leaves the stored one.
     */
    fun updateDid(context: Context, newDid: String?) {
        if (newDid.isNullOrEmpty()) return
        did = newDid
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_DID, newDid).apply()
    }
}
