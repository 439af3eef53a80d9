/*
 * Reads a badge field given either as an array or as a single object into a list; any other JSON
 * shape gives an empty list.
 */
package com.telnedex.beymen.v2.data.model.response.productdetail

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class TopBadgeListDeserializer : JsonDeserializer<List<TopBadgeModel>> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): List<TopBadgeModel> {
        return when {
            json.isJsonArray -> {
                context.deserialize<List<TopBadgeModel>>(json.asJsonArray, typeOfT)!!
            }
            json.isJsonObject -> {
                // A lone object is wrapped in a one-element list.
                listOf(context.deserialize(json.asJsonObject, TopBadgeModel::class.java))
            }
            else -> emptyList()
        }
    }
}
