/*
 * Lets a list of ZoomGalleryMedia items travel as one navigation argument by turning the whole
 * list into a JSON array. A Bundle holds the array text under the key, and routes hold it
 * percent-escaped; all four methods share the nullable list serializer.
 */
package com.telnedex.beymen.v2.presentation.utils.navigation

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import com.telnedex.beymen.v2.presentation.productdetail.util.ZoomGalleryMedia
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

class ZoomGalleryMediaListNavType(isNullableAllowed: Boolean) : NavType<List<ZoomGalleryMedia>?>(
    isNullableAllowed = isNullableAllowed
) {
    override fun get(bundle: Bundle, key: String): List<ZoomGalleryMedia>? {
        bundle.getString(key)?.let {
            return Json.decodeFromString(
                ListSerializer(ZoomGalleryMedia.serializer()).nullable,
                it
            )
        }
        // Only reached when getString yields null, since the let block returns the decoded list
        // itself.
        return null
    }

    override fun parseValue(value: String): List<ZoomGalleryMedia>? {
        return Json.decodeFromString(
            ListSerializer(ZoomGalleryMedia.serializer()).nullable,
            value
        )
    }

    override fun put(bundle: Bundle, key: String, value: List<ZoomGalleryMedia>?) {
        bundle.putString(
            key,
            Json.encodeToString(
                ListSerializer(ZoomGalleryMedia.serializer()).nullable,
                value
            )
        )
    }

    /**
     * An empty list encodes to [] and is sent as %5B%5D, while null is sent as the bare text null.
     */
    override fun serializeAsValue(value: List<ZoomGalleryMedia>?): String {
        return Uri.encode(
            Json.encodeToString(
                ListSerializer(ZoomGalleryMedia.serializer()).nullable,
                value
            )
        )
    }
}
