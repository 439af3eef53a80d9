/*
 * Passes a nullable Double as a navigation argument by writing it as JSON text instead of as a
 * Bundle double. put and get keep the text in the Bundle, and serializeAsValue and parseValue
 * carry it in a route. A null value is stored as the text null and read back as null.
 */
package com.telnedex.beymen.v2.presentation.utils.navigation

import android.net.Uri
import android.os.Bundle

import androidx.navigation.NavType

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

class DoubleNavType(isNullableAllowed: Boolean) : NavType<Double?>(isNullableAllowed) {

    override fun get(
        bundle: Bundle,
        key: String
    ): Double? {
        return bundle.getString(key)?.let { value ->
            Json.decodeFromString(
                deserializer = Double.serializer().nullable,
                string = value
            )
        }
    }

    override fun parseValue(value: String): Double? {
        return Json.decodeFromString(Double.serializer().nullable, value)
    }

    override fun put(
        bundle: Bundle,
        key: String,
        value: Double?
    ) {
        // Serializes navigation argument into string
        bundle.putString(
            key,
            Json.encodeToString(
                serializer = Double.serializer().nullable,
                value = value
            )
        )
    }

    /**
     * For example, 12.5 encodes to 12.5, and Uri.encode leaves the digits and the dot as they are.
     * With the default Json settings, NaN and infinities can't be encoded and throw.
     */
    override fun serializeAsValue(value: Double?): String {
        // URI-encodes the serialized value
        return Uri.encode(
            Json.encodeToString(
                serializer = Double.serializer().nullable,
                value = value
            )
        )

    }
}
