/*
 * Gson adapter for Float that swallows parse failures on read and returns a configured default,
 * while writing emits the value as a JSON primitive.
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

class FloatGsonAdapter(private val defaultValue: Float = 0f) : JsonSerializer<Float>, JsonDeserializer<Float> {

    /**
     * Null input or any Throwable from asFloat, e.g. for "abc", gives defaultValue; the error is
     * printed only when debug mode is on.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Float {
        val result = try {
            json?.asFloat
        } catch (e: Throwable) {
            if (LibConfig.instance.isDebugMode()) e.printStackTrace()
            null
        }

        return result ?: defaultValue
    }

    override fun serialize(src: Float?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        return JsonPrimitive(src)
    }
}
