/*
 * Passes a NewProductDetailResponseModel between destinations as JSON text. put writes the encoded
 * string into the Bundle and get reads it back, while serializeAsValue and parseValue handle the
 * route form. All four share the nullable serializer, so null survives as the text null.
 */
package com.telnedex.beymen.v2.presentation.utils.navigation

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import com.telnedex.beymen.v2.data.model.response.productdetail.NewProductDetailResponseModel
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

class NewProductDetailResponseModelNavType(isNullableAllowed: Boolean) :
    NavType<NewProductDetailResponseModel?>(isNullableAllowed = isNullableAllowed) {
    override fun get(bundle: Bundle, key: String): NewProductDetailResponseModel? {
        return bundle.getString(key)?.let {
            Json.decodeFromString(
                NewProductDetailResponseModel.serializer().nullable,
                it
            )
        }
    }

    override fun parseValue(value: String): NewProductDetailResponseModel? {
        return Json.decodeFromString(
            NewProductDetailResponseModel.serializer().nullable,
            value
        )
    }

    override fun put(bundle: Bundle, key: String, value: NewProductDetailResponseModel?) {
        bundle.putString(
            key,
            Json.encodeToString(
                NewProductDetailResponseModel.serializer().nullable,
                value
            )
        )
    }

    /**
     * Uri.encode escapes every character outside letters, digits and _-!.~'()*, so a JSON object
     * such as {"a":1} becomes %7B%22a%22%3A1%7D and its quotes, colons and braces cannot split the
     * route.
     */
    override fun serializeAsValue(value: NewProductDetailResponseModel?): String {
        return Uri.encode(
            Json.encodeToString(
                NewProductDetailResponseModel.serializer().nullable,
                value
            )
        )
    }
}
