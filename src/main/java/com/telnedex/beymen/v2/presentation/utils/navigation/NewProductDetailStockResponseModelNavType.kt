/*
 * Moves a NewProductDetailStockResponseModel through navigation as a JSON string. Writing goes
 * through put into a Bundle or serializeAsValue into a route; reading goes through get or
 * parseValue, which run the same nullable serializer in reverse.
 */
package com.telnedex.beymen.v2.presentation.utils.navigation

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import com.telnedex.beymen.v2.data.model.response.productdetail.NewProductDetailStockResponseModel
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

class NewProductDetailStockResponseModelNavType(isNullableAllowed: Boolean) :
    NavType<NewProductDetailStockResponseModel?>(isNullableAllowed = isNullableAllowed) {
    /**
     * A missing key gives null without decoding, and a stored text of null also decodes to null,
     * so the caller cannot tell the two cases apart.
     */
    override fun get(bundle: Bundle, key: String): NewProductDetailStockResponseModel? {
        return bundle.getString(key)?.let {
            Json.decodeFromString(
                NewProductDetailStockResponseModel.serializer().nullable,
                it
            )
        }
    }

    /**
     * Does no percent-decoding of its own, so the text it receives must already be plain JSON.
     */
    override fun parseValue(value: String): NewProductDetailStockResponseModel? {
        return Json.decodeFromString(
            NewProductDetailStockResponseModel.serializer().nullable,
            value
        )
    }

    override fun put(bundle: Bundle, key: String, value: NewProductDetailStockResponseModel?) {
        bundle.putString(
            key,
            Json.encodeToString(
                NewProductDetailStockResponseModel.serializer().nullable,
                value
            )
        )
    }

    override fun serializeAsValue(value: NewProductDetailStockResponseModel?): String {
        return Uri.encode(
            Json.encodeToString(
                NewProductDetailStockResponseModel.serializer().nullable,
                value
            )
        )
    }
}
