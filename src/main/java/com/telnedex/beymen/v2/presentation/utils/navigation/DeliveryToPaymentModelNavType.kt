/*
 * Converts a DeliveryToPaymentModel, or null, to and from JSON with the default Json instance so
 * it can travel as a navigation argument. The Bundle methods keep the raw JSON string under the
 * key; serializeAsValue percent-encodes it for a route and parseValue decodes text back to the
 * model.
 */
package com.telnedex.beymen.v2.presentation.utils.navigation

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import com.telnedex.beymen.model.DeliveryToPaymentModel
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

class DeliveryToPaymentModelNavType(isNullableAllowed: Boolean) :
    NavType<DeliveryToPaymentModel?>(isNullableAllowed = isNullableAllowed) {
    override fun get(bundle: Bundle, key: String): DeliveryToPaymentModel? {
        return bundle.getString(key)?.let {
            Json.decodeFromString(
                DeliveryToPaymentModel.serializer().nullable,
                it
            )
        }
    }

    /**
     * Input the default Json cannot match to the model, such as malformed text or an unknown key,
     * throws instead of returning null.
     */
    override fun parseValue(value: String): DeliveryToPaymentModel? {
        return Json.decodeFromString(
            DeliveryToPaymentModel.serializer().nullable,
            value
        )
    }

    override fun put(bundle: Bundle, key: String, value: DeliveryToPaymentModel?) {
        bundle.putString(
            key,
            Json.encodeToString(
                DeliveryToPaymentModel.serializer().nullable,
                value
            )
        )
    }

    override fun serializeAsValue(value: DeliveryToPaymentModel?): String {
        return Uri.encode(
            Json.encodeToString(
                DeliveryToPaymentModel.serializer().nullable,
                value
            )
        )
    }
}
