/*
 * Turns a SelectedAvailableCity into JSON so it can be passed between destinations, through a
 * Bundle by put and get, or inside a route by serializeAsValue and parseValue. Every method uses
 * the same nullable serializer, so null is written as the JSON text null and read back as null.
 */
package com.telnedex.beymen.v2.presentation.utils.navigation

import android.net.Uri
import android.os.Bundle

import androidx.navigation.NavType

import com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.util.SelectedAvailableCity

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

class SelectedAvailableCityNavType(isNullableAllowed: Boolean) : NavType<SelectedAvailableCity?>(isNullableAllowed) {

    override fun get(
        bundle: Bundle,
        key: String
    ): SelectedAvailableCity? {
        // A missing key gives null without decoding. Text that isn't valid SelectedAvailableCity
        // JSON makes Json throw.
        return bundle.getString(key)?.let { value ->
            Json.decodeFromString(
                deserializer = SelectedAvailableCity.serializer().nullable,
                string = value
            )
        }
    }

    override fun parseValue(value: String): SelectedAvailableCity? {
        return Json.decodeFromString(SelectedAvailableCity.serializer().nullable, value)
    }

    override fun put(
        bundle: Bundle,
        key: String,
        value: SelectedAvailableCity?
    ) {
        // Serializes navigation argument into string
        bundle.putString(
            key,
            Json.encodeToString(
                serializer = SelectedAvailableCity.serializer().nullable,
                value = value
            )
        )
    }

    /**
     * Quotes, braces and colons in the JSON are percent-encoded, so that for example {"a":1}
     * becomes %7B%22a%22%3A1%7D and can sit inside a route without breaking it.
     */
    override fun serializeAsValue(value: SelectedAvailableCity?): String {
        // URI-encodes the serialized value
        return Uri.encode(
            Json.encodeToString(
                serializer = SelectedAvailableCity.serializer().nullable,
                value = value
            )
        )

    }

}
