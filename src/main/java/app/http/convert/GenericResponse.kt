/*
 * Models the server's reply envelope: a status code, a message read from the "desc" key and a
 * typed payload under "data". Private setters leave filling these fields to Gson reflection.
 */
package app.http.convert

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class GenericResponse<T> : Serializable {

    @SerializedName("code")
    var code = 0
        private set

    @SerializedName("desc")
    var msg: String? = null
        private set

    @SerializedName("data")
    var data: T? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GenericResponse<*>) return false

        if (code != other.code) return false
        if (msg != other.msg) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        // A null msg or data counts as 0, so objects that equals treats as equal always hash
        // alike.
        var result = code
        result = 31 * result + (msg?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }


    override fun toString(): String {
        return "GenericResponseEntity(code=$code, msg=$msg, data=$data)"
    }


}
