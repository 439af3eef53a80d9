/*
 * Accepts a badge field sent as an array, a single object or a bare string, and always returns a
 * list of TopBadgeModel.
 */
package com.telnedex.beymen.v2.data.model.response.productdetail

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class TopBadgeAdapter : JsonDeserializer<List<TopBadgeModel>> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        ctx: JsonDeserializationContext
    ): List<TopBadgeModel> {
        // A missing or JSON null value yields an empty list rather than null.
        if (json == null || json.isJsonNull) return emptyList()
        return when {
            json.isJsonArray -> json.asJsonArray.mapNotNull { el ->
                when {
                    el.isJsonObject -> ctx.deserialize<TopBadgeModel>(el, TopBadgeModel::class.java)
                    // A plain string becomes a badge whose display name is that text; numbers,
                    // booleans, nulls and nested arrays are dropped by mapNotNull.
                    el.isJsonPrimitive && el.asJsonPrimitive.isString -> TopBadgeModel(badgeDisplayName = el.asString)
                    else -> null
                }
            }
            json.isJsonObject -> listOf(ctx.deserialize<TopBadgeModel>(json, TopBadgeModel::class.java))
            json.isJsonPrimitive && json.asJsonPrimitive.isString -> listOf(TopBadgeModel(badgeDisplayName = json.asString))
            else -> emptyList()
        }
    }
}
