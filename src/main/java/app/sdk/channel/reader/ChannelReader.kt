package app.sdk.channel.reader

import android.content.Context
import android.content.pm.PackageManager

/**
 * Reads the distribution channel that the build writes into the manifest's UMENG_CHANNEL meta-data.
 */
object ChannelReader {

    fun getChannel(context: Context): String? {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.get("UMENG_CHANNEL")?.toString()
    }
}
