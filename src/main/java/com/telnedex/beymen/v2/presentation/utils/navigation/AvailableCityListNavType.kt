/*
 * Carries a list of AvailableCity values through navigation as one JSON array string, using a
 * serializer built by the reified serializer() call for the nullable list type. put and get store
 * that string in a Bundle. serializeAsValue URI-encodes it for a route, and parseValue decodes
 * JSON without undoing any URI encoding.
 */
package com.telnedex.beymen.v2.presentation.utils.navigation

import android.net.Uri
import android.os.Bundle

import androidx.navigation.NavType

import com.telnedex.beymen.v2.data.model.response.availableReturnHomeLocation.AvailableCity

import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

class AvailableCityListNavType(isNullableAllowed: Boolean) : NavType<List<AvailableCity>?>(isNullableAllowed) {

    override fun get(
        bundle: Bundle,
        key: String
    ): List<AvailableCity>? {
        return bundle.getString(key)?.let { value ->
            Json.decodeFromString(
                deserializer = serializer<List<AvailableCity>?>(),
                string = value
            )
        }
    }

    override fun parseValue(value: String): List<AvailableCity>? {
        return Json.decodeFromString(serializer<List<AvailableCity>?>(), value)
    }

    override fun put(
        bundle: Bundle,
        key: String,
        value: List<AvailableCity>?
    ) {
        // Serializes navigation argument into string
        bundle.putString(
            key,
            Json.encodeToString(
                serializer = serializer<List<AvailableCity>?>(),
                value = value
            )
        )
    }

    /**
     * An empty list becomes [] and then %5B%5D. A null list becomes the text null, which
     * parseValue turns back into null.
     */
    override fun serializeAsValue(value: List<AvailableCity>?): String {
        // URI-encodes the serialized value
        return Uri.encode(
            Json.encodeToString(
                serializer = serializer<List<AvailableCity>?>(),
                value = value
            )
        )

    }

}
