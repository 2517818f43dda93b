/*
 * Gson adapter for Long that reads leniently, replacing any value asLong rejects with a configured
 * default, and writes values as JSON primitives.
 */
package com.callerix.phone.common.http.gson

import app.config2.LibConfig
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class LongGsonAdapter(private val defaultValue: Long = 0) : JsonSerializer<Long>, JsonDeserializer<Long> {

    /**
     * A null element or any failure of asLong, e.g. on "abc", returns defaultValue; stack traces
     * appear only in debug mode.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Long {
        val result = try {
            json?.asLong
        } catch (e: Throwable) {
            if (LibConfig.instance.isDebugMode()) e.printStackTrace()
            null
        }

        return result ?: defaultValue
    }

    override fun serialize(src: Long?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        return JsonPrimitive(src)
    }
}
