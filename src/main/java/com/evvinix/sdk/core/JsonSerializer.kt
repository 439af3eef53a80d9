/*
 * Provides one shared Gson that maps camelCase field names to snake_case. It writes EventType as
 * its value string and reads it back through EventType.fromString.
 */
package com.evvinix.sdk.core

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.evvinix.sdk.model.EventType
import java.lang.reflect.Type

/**
 * JSON serializer using Gson
 */
internal object JsonSerializer {

    /**
     * LOWER_CASE_WITH_UNDERSCORES turns a field named marketplaceId into "marketplace_id" in the
     * JSON.
     */
    private val gson: Gson by lazy {
        GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .registerTypeAdapter(EventType::class.java, EventTypeAdapter())
            .create()
    }

    fun gson(): Gson = gson

    class EventTypeAdapter : com.google.gson.JsonSerializer<EventType>, JsonDeserializer<EventType> {
        override fun serialize(
            src: EventType,
            typeOfSrc: Type,
            context: JsonSerializationContext
        ): JsonElement {
            // Writes the enum's value property rather than its constant name.
            return context.serialize(src.value)
        }

        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): EventType {
            // When fromString returns null for an unknown string, reading fails with
            // IllegalArgumentException instead of yielding null.
            val value = json.asString
            return EventType.fromString(value)
                ?: throw IllegalArgumentException("Unknown event type: $value")
        }
    }
}
