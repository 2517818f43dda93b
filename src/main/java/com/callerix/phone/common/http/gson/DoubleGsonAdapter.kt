/*
 * Lenient Gson adapter for Double: reading falls back to a configured default instead of throwing,
 * and writing wraps the value in a JSON primitive.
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

class DoubleGsonAdapter(private val defaultValue: Double = 0.0) : JsonSerializer<Double>, JsonDeserializer<Double> {

    /**
     * A missing element, or one whose asDouble throws, such as the string "abc", yields
     * defaultValue; the stack trace is printed only in debug mode.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Double {
        val result = try {
            json?.asDouble
        } catch (e: Throwable) {
            if (LibConfig.instance.isDebugMode()) e.printStackTrace()
            null
        }

        return result ?: defaultValue
    }

    override fun serialize(src: Double?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        return JsonPrimitive(src)
    }
}
