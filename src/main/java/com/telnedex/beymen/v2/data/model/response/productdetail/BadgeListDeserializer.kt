/*
 * Lets Gson read a badge list whether the JSON holds an array or a single object. A lone object is
 * wrapped in a one-item list, and any other element, such as a string or number, gives an empty
 * list.
 */
package com.telnedex.beymen.v2.data.model.response.productdetail

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.telnedex.beymen.v2.data.model.response.shopthelook.Badge
import java.lang.reflect.Type

class BadgeListDeserializer : JsonDeserializer<List<Badge>> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): List<Badge> {
        return when {
            json.isJsonArray -> {
                // The array case reuses the requested list type, so each element goes through
                // Gson's normal Badge mapping.
                context.deserialize(json.asJsonArray, typeOfT)!!
            }
            json.isJsonObject -> {
                listOf(context.deserialize(json.asJsonObject, Badge::class.java))
            }
            else -> emptyList()
        }
    }
}
