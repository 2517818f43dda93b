/*
 * Time reply parsed by Gson; server_time is in seconds, and getServerTimeMillis multiplies it by
 * 1000.
 */
package app.time

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ServerTimeResponse:Serializable {
    @SerializedName("server_time")
    var serverTime: Long = 0

    fun getServerTimeMillis():Long{
        return serverTime * 1000
    }
}
