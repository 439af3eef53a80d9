/*
 * Carries a ProductDetailSellerModel, or null, across navigation as JSON produced by the default
 * Json instance. The Bundle pair put and get store the plain string, and the route pair
 * serializeAsValue and parseValue exchange escaped text. Each pair must use the same serializer so
 * that what one side writes the other can read.
 */
package com.telnedex.beymen.v2.presentation.utils.navigation

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import com.telnedex.beymen.v2.data.model.response.productdetail.ProductDetailSellerModel
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

/**
 * isNullableAllowed is handed unchanged to NavType, which uses it to decide whether null may be
 * given for this argument.
 */
class ProductDetailSellerModelNavType(isNullableAllowed: Boolean) :
    NavType<ProductDetailSellerModel?>(isNullableAllowed = isNullableAllowed) {
    override fun get(bundle: Bundle, key: String): ProductDetailSellerModel? {
        return bundle.getString(key)?.let {
            Json.decodeFromString(
                ProductDetailSellerModel.serializer().nullable,
                it
            )
        }
    }

    override fun parseValue(value: String): ProductDetailSellerModel? {
        return Json.decodeFromString(
            ProductDetailSellerModel.serializer().nullable,
            value
        )
    }

    override fun put(bundle: Bundle, key: String, value: ProductDetailSellerModel?) {
        bundle.putString(
            key,
            Json.encodeToString(
                ProductDetailSellerModel.serializer().nullable,
                value
            )
        )
    }

    override fun serializeAsValue(value: ProductDetailSellerModel?): String {
        return Uri.encode(
            Json.encodeToString(
                ProductDetailSellerModel.serializer().nullable,
                value
            )
        )
    }
}
