/*
 * Lets Navigation carry a nullable list of CartItemModel as one JSON string. put and get store it
 * in a Bundle under the argument key, while serializeAsValue and parseValue turn it into and out
 * of route text. Every method uses the same nullable list serializer, so a null list round-trips
 * as the JSON literal null.
 */
package com.telnedex.beymen.v2.presentation.utils.navigation

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import com.telnedex.beymen.model.CartItemModel
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

class CartItemListNavType(isNullableAllowed: Boolean) : NavType<List<CartItemModel>?>(
    isNullableAllowed = isNullableAllowed
) {
    override fun get(bundle: Bundle, key: String): List<CartItemModel>? {
        bundle.getString(key)?.let {
            return Json.decodeFromString(
                ListSerializer(CartItemModel.serializer()).nullable,
                it
            )
        }
        // Reached when the key is absent or holds a non-String value, because the let block
        // otherwise returns early.
        return null
    }

    override fun parseValue(value: String): List<CartItemModel>? {
        return Json.decodeFromString(
            ListSerializer(CartItemModel.serializer()).nullable,
            value
        )
    }

    override fun put(bundle: Bundle, key: String, value: List<CartItemModel>?) {
        bundle.putString(
            key,
            Json.encodeToString(
                ListSerializer(CartItemModel.serializer()).nullable,
                value
            )
        )
    }

    override fun serializeAsValue(value: List<CartItemModel>?): String {
        return Uri.encode(
            Json.encodeToString(
                ListSerializer(CartItemModel.serializer()).nullable,
                value
            )
        )
    }
}
