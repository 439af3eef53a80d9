/*
 * Serializes a NewSize, or null, as JSON so it can be a navigation argument, stored as a string in
 * a Bundle by put and get and escaped for routes by serializeAsValue.
 */
package com.telnedex.beymen.v2.presentation.utils.navigation

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import com.telnedex.beymen.v2.data.model.response.productdetail.NewSize
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

class NewSizeNavType(isNullableAllowed: Boolean) :
    NavType<NewSize?>(isNullableAllowed = isNullableAllowed) {
    override fun get(bundle: Bundle, key: String): NewSize? {
        return bundle.getString(key)?.let {
            Json.decodeFromString(
                NewSize.serializer().nullable,
                it
            )
        }
    }

    override fun parseValue(value: String): NewSize? {
        return Json.decodeFromString(NewSize.serializer().nullable, value)
    }

    /**
     * A null value is still written, as the four-character string null, so the key exists and get
     * later returns null from decoding.
     */
    override fun put(bundle: Bundle, key: String, value: NewSize?) {
        bundle.putString(
            key,
            Json.encodeToString(
                NewSize.serializer().nullable,
                value
            )
        )
    }

    override fun serializeAsValue(value: NewSize?): String {
        return Uri.encode(
            Json.encodeToString(
                NewSize.serializer().nullable,
                value
            )
        )
    }
}
