/*
 * Lets an AddressModel travel as a navigation argument by turning it into JSON with the default
 * kotlinx Json instance. put and get keep that JSON string in a Bundle, while serializeAsValue and
 * parseValue carry it in a route string. A null address is written as the JSON text null and read
 * back as null.
 */
package com.telnedex.beymen.v2.presentation.utils.navigation

import android.net.Uri
import android.os.Bundle

import androidx.navigation.NavType

import com.telnedex.beymen.model.AddressModel

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

class AddressModelNavType(isNullableAllowed: Boolean) : NavType<AddressModel?>(isNullableAllowed) {

    override fun get(
        bundle: Bundle,
        key: String
    ): AddressModel? {
        // A missing key gives null without decoding. A malformed string, or one with fields
        // AddressModel doesn't declare, makes Json throw instead of returning null.
        return bundle.getString(key)?.let { value ->
            Json.decodeFromString(
                deserializer = AddressModel.serializer().nullable,
                string = value
            )
        }
    }

    override fun parseValue(value: String): AddressModel? {
        return Json.decodeFromString(AddressModel.serializer().nullable, value)
    }

    override fun put(
        bundle: Bundle,
        key: String,
        value: AddressModel?
    ) {
        // Serializes navigation argument into string
        bundle.putString(
            key,
            Json.encodeToString(
                serializer = AddressModel.serializer().nullable,
                value = value
            )
        )
    }

    override fun serializeAsValue(value: AddressModel?): String {
        // URI-encodes the serialized value
        return Uri.encode(
            Json.encodeToString(
                serializer = AddressModel.serializer().nullable,
                value = value
            )
        )

    }

}
