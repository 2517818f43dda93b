/*
 * Gson adapter for Int that turns unreadable values into a configured default rather than failing
 * the whole parse, and writes values back as JSON primitives.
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

class IntegerGsonAdapter(private val defaultValue: Int = 0) : JsonSerializer<Int>, JsonDeserializer<Int> {

    /**
     * A string "12" reads as 12, while "abc" throws inside asInt and falls back to defaultValue,
     * as does a null element.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Int {
        val result = try {
            json?.asInt
        } catch (e: Throwable) {
            if (LibConfig.instance.isDebugMode()) e.printStackTrace()
            null
        }

        return result ?: defaultValue
    }

    override fun serialize(src: Int?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        return JsonPrimitive(src)
    }
}
