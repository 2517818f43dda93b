/*
 * Provides one shared Gson instance, built on first access of the object, with custom adapters for
 * the int, long, float and double primitive types; get() returns that same instance for callers
 * that prefer a method.
 */
package app.http.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.callerix.phone.common.http.gson.DoubleGsonAdapter
import com.callerix.phone.common.http.gson.FloatGsonAdapter
import com.callerix.phone.common.http.gson.IntegerGsonAdapter
import com.callerix.phone.common.http.gson.LongGsonAdapter

object GsonHolder {

    val gson: Gson = GsonBuilder()
            .registerTypeAdapter(Int::class.javaPrimitiveType, IntegerGsonAdapter())
            .registerTypeAdapter(Long::class.javaPrimitiveType, LongGsonAdapter())
            .registerTypeAdapter(Float::class.javaPrimitiveType, FloatGsonAdapter())
            .registerTypeAdapter(Double::class.javaPrimitiveType, DoubleGsonAdapter())
            .create()

    fun get(): Gson {
        return gson
    }
}
