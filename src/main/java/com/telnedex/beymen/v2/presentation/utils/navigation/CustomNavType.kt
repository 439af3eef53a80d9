/*
 * Gathers, in one singleton object, the NavType instances that let navigation destinations receive
 * model objects and lists as arguments. Most are anonymous NavType subclasses that encode the
 * value as JSON with the default kotlinx Json instance; the rest are instances of separate NavType
 * classes. Each hand-written type pairs put with get for Bundle storage, and serializeAsValue with
 * parseValue for route strings. Each pair must use the same serializer, or a value written by one
 * side can't be read by the other. Every instance is created with nullable allowed.
 */
package com.telnedex.beymen.v2.presentation.utils.navigation

import android.net.Uri
import android.os.Bundle

import androidx.navigation.NavType

import com.telnedex.beymen.model.CartItemModel
import com.telnedex.beymen.model.responses.easyreturn.CancelReturnItem
import com.telnedex.beymen.model.responses.easyreturn.CancelReturnOrderItemResponse
import com.telnedex.beymen.model.responses.easyreturn.CancellableOrderItem
import com.telnedex.beymen.v2.data.model.response.masterpass.MasterPassConfigResponse
import com.telnedex.beymen.v2.presentation.ordercancellation.screens.ProductAndReasonForCancellation
import com.telnedex.beymen.v2.presentation.returnrequest.MediaModelDataPass
import com.telnedex.beymen.v2.presentation.utils.navigation.productdetail.AskTheSellerDataModel

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/**
 * Properties are created once, when the object is first used, so each NavType instance here is
 * shared by every route that names it.
 */
object CustomNavType {

    /**
     * Both the list and its elements may be null. A JSON array such as [null,{...}] decodes to an
     * ArrayList holding a null entry, and the whole argument may be the text null.
     */
    val productAndReasonForCancellationListNavType = object :
        NavType<ArrayList<ProductAndReasonForCancellation?>?>(true) {

        override fun get(
            bundle: Bundle,
            key: String
        ): ArrayList<ProductAndReasonForCancellation?>? {
            // If the key is absent from the Bundle, getString gives null and nothing is decoded. A
            // string stored by put is decoded with the same serializer put used.
            return bundle.getString(key)?.let { value ->
                Json.decodeFromString(
                    serializer<ArrayList<ProductAndReasonForCancellation?>?>(),
                    value
                )
            }
        }

        // No Uri.decode happens here, so the string must already be plain JSON. Percent-encoded
        // text from serializeAsValue would fail to parse.
        override fun parseValue(value: String): ArrayList<ProductAndReasonForCancellation?>? {
            return Json.decodeFromString(
                serializer<ArrayList<ProductAndReasonForCancellation?>?>(),
                value
            )
        }

        override fun put(
            bundle: Bundle,
            key: String,
            value: ArrayList<ProductAndReasonForCancellation?>?
        ) {
            // The Bundle holds JSON text, not the list itself, so a null list is stored as the
            // string null rather than as a missing key.
            bundle.putString(key, Json.encodeToString(serializer<ArrayList<ProductAndReasonForCancellation?>?>(), value))
        }

        // The JSON is percent-encoded so that brackets, braces, quotes and commas can sit in a
        // route. An empty list becomes [] and then %5B%5D.
        override fun serializeAsValue(value: ArrayList<ProductAndReasonForCancellation?>?): String {
            return Uri.encode(
                Json.encodeToString(
                    serializer<ArrayList<ProductAndReasonForCancellation?>?>(),
                    value
                )
            )


        }

    }
    /**
     * Unlike the list above, elements here are not nullable, so a JSON array containing null fails
     * to decode with an exception.
     */
    val cancellableOrderItemListNavType = object :
        NavType<ArrayList<CancellableOrderItem>?>(true) {

        override fun get(
            bundle: Bundle,
            key: String
        ): ArrayList<CancellableOrderItem>? {
            // Mirrors put: a missing key yields null. A malformed string, or one with fields
            // CancellableOrderItem doesn't declare, makes Json throw.
            return bundle.getString(key)?.let { value ->
                Json.decodeFromString(
                    serializer<ArrayList<CancellableOrderItem>?>(),
                    value
                )
            }
        }

        override fun parseValue(value: String): ArrayList<CancellableOrderItem>? {
            return Json.decodeFromString(
                serializer<ArrayList<CancellableOrderItem>?>(),
                value
            )
        }

        override fun put(
            bundle: Bundle,
            key: String,
            value: ArrayList<CancellableOrderItem>?
        ) {
            bundle.putString(
                key,
                Json.encodeToString(serializer<ArrayList<CancellableOrderItem>?>(), value)
            )
        }

        // This uses the same JSON as put, but percent-encoded. parseValue applies no decoding of
        // its own, so it can only read this text once the percent-encoding is removed.
        override fun serializeAsValue(value: ArrayList<CancellableOrderItem>?): String {
            return Uri.encode(
                Json.encodeToString(
                    serializer<ArrayList<CancellableOrderItem>?>(),
                    value
                )
            )

        }

    }

    /**
     * Holds CancelReturnItem lists with the same JSON scheme. Elements are non-null, so a null
     * entry in the array makes decoding throw.
     */
    val cancelReturnItemListNavType = object :
        NavType<ArrayList<CancelReturnItem>?>(true) {

        override fun get(
            bundle: Bundle,
            key: String
        ): ArrayList<CancelReturnItem>? {
            return bundle.getString(key)?.let { value ->
                Json.decodeFromString(
                    serializer<ArrayList<CancelReturnItem>?>(),
                    value
                )
            }
        }

        // An input of null gives a null list, and [] gives an empty ArrayList.
        override fun parseValue(value: String): ArrayList<CancelReturnItem>? {
            return Json.decodeFromString(
                serializer<ArrayList<CancelReturnItem>?>(),
                value
            )
        }

        override fun put(
            bundle: Bundle,
            key: String,
            value: ArrayList<CancelReturnItem>?
        ) {
            bundle.putString(
                key,
                Json.encodeToString(serializer<ArrayList<CancelReturnItem>?>(), value)
            )
        }

        override fun serializeAsValue(value: ArrayList<CancelReturnItem>?): String {
            return Uri.encode(
                Json.encodeToString(
                    serializer<ArrayList<CancelReturnItem>?>(),
                    value
                )
            )

        }

    }


    /**
     * These nav types all allow null, like the hand-written types in this object.
     */
    val deliveryToPaymentModelNavType = DeliveryToPaymentModelNavType(true)

    val zoomGalleryMediaListNavType = ZoomGalleryMediaListNavType(true)

    val productDetailSellerModelNavType = ProductDetailSellerModelNavType(true)

    val cartItemListNavType = CartItemListNavType(true)

    val productDetailResponseNavType = NewProductDetailResponseModelNavType(true)

    val productDetailStockResponseNavType = NewProductDetailStockResponseModelNavType(true)

    val newSizeNavType = NewSizeNavType(true)

     /**
      * Carries one AskTheSellerDataModel rather than a list, building its serializer with
      * .nullable so that null round-trips as the JSON text null.
      */
     val askTheSellerDataNavType =object : NavType<AskTheSellerDataModel?>(true) {

        override fun get(
            bundle: Bundle,
            key: String
        ): AskTheSellerDataModel? {
            // A missing key returns null, and a stored string null also decodes to null, so the
            // two cases look the same to the caller.
            return bundle.getString(key)?.let { value ->
                Json.decodeFromString(
                    deserializer = AskTheSellerDataModel.serializer().nullable,
                    string = value
                )
            }
        }

        override fun parseValue(value: String): AskTheSellerDataModel? {
            return Json.decodeFromString(AskTheSellerDataModel.serializer().nullable, value)
        }

        override fun put(
            bundle: Bundle,
            key: String,
            value: AskTheSellerDataModel?
        ) {
            // Serializes navigation argument into string
            bundle.putString(
                key,
                Json.encodeToString(
                    serializer = AskTheSellerDataModel.serializer().nullable,
                    value = value
                )
            )
        }

        // The JSON object is percent-encoded, so its braces, quotes and colons don't clash with
        // route syntax.
        override fun serializeAsValue(value: AskTheSellerDataModel?): String {
            // URI-encodes the serialized value
            return Uri.encode(
                Json.encodeToString(
                    serializer = AskTheSellerDataModel.serializer().nullable,
                    value = value
                )
            )
        }
    }
    /**
     * Stores Double values as JSON text rather than as a Bundle double, through DoubleNavType.
     */
    val doubleNavType = DoubleNavType(true)

    /**
     * Shares the AddressModel encoding with any other AddressModelNavType instance, since that
     * class holds no state of its own.
     */
    val addressModelNavType = AddressModelNavType(true)

    /**
     * Carries one CartItemModel as JSON, with the same four-method layout as
     * askTheSellerDataNavType.
     */
    val cartItemNavType = object : NavType<CartItemModel?>(true) {

        override fun get(
            bundle: Bundle,
            key: String
        ): CartItemModel? {
            // Decoding throws an exception rather than returning null when the stored text isn't
            // valid CartItemModel JSON.
            return bundle.getString(key)?.let { value ->
                Json.decodeFromString(
                    deserializer = CartItemModel.serializer().nullable,
                    string = value
                )
            }
        }

        override fun parseValue(value: String): CartItemModel? {
            return Json.decodeFromString(CartItemModel.serializer().nullable, value)
        }

        override fun put(
            bundle: Bundle,
            key: String,
            value: CartItemModel?
        ) {
            // Serializes navigation argument into string
            bundle.putString(
                key,
                Json.encodeToString(
                    serializer = CartItemModel.serializer().nullable,
                    value = value
                )
            )
        }

        override fun serializeAsValue(value: CartItemModel?): String {
            // URI-encodes the serialized value
            return Uri.encode(
                Json.encodeToString(
                    serializer = CartItemModel.serializer().nullable,
                    value = value
                )
            )
        }
    }

      /**
       * Carries a single CancelReturnOrderItemResponse value, encoded the same way as the other
       * single-value types here.
       */
      val cancelReturnOrderItemNavType =object : NavType<CancelReturnOrderItemResponse?>(true) {

        override fun get(
            bundle: Bundle,
            key: String
        ): CancelReturnOrderItemResponse? {
            return bundle.getString(key)?.let { value ->
                Json.decodeFromString(
                    deserializer = CancelReturnOrderItemResponse.serializer().nullable,
                    string = value
                )
            }
        }

        // An input of null gives null. Any other text must be a JSON object matching
        // CancelReturnOrderItemResponse, or Json throws.
        override fun parseValue(value: String): CancelReturnOrderItemResponse? {
            return Json.decodeFromString(CancelReturnOrderItemResponse.serializer().nullable, value)
        }

        override fun put(
            bundle: Bundle,
            key: String,
            value: CancelReturnOrderItemResponse?
        ) {
            // Serializes navigation argument into string
            bundle.putString(
                key,
                Json.encodeToString(
                    serializer = CancelReturnOrderItemResponse.serializer().nullable,
                    value = value
                )
            )
        }

        override fun serializeAsValue(value: CancelReturnOrderItemResponse?): String {
            // URI-encodes the serialized value
            return Uri.encode(
                Json.encodeToString(
                    serializer = CancelReturnOrderItemResponse.serializer().nullable,
                    value = value
                )
            )
        }
    }
     /**
      * Carries one MediaModelDataPass value as JSON under the same nullable scheme.
      */
     val mediaModelDataPassNavType =object : NavType<MediaModelDataPass?>(true) {

        override fun get(
            bundle: Bundle,
            key: String
        ): MediaModelDataPass? {
            // put and get here read and write the same key, so changing the serializer in one
            // without the other breaks reading stored arguments.
            return bundle.getString(key)?.let { value ->
                Json.decodeFromString(
                    deserializer = MediaModelDataPass.serializer().nullable,
                    string = value
                )
            }
        }

        override fun parseValue(value: String): MediaModelDataPass? {
            return Json.decodeFromString(MediaModelDataPass.serializer().nullable, value)
        }

        override fun put(
            bundle: Bundle,
            key: String,
            value: MediaModelDataPass?
        ) {
            // Serializes navigation argument into string
            bundle.putString(
                key,
                Json.encodeToString(
                    serializer = MediaModelDataPass.serializer().nullable,
                    value = value
                )
            )
        }

        // Percent-encoding keeps JSON punctuation inside this value from being read as route
        // syntax.
        override fun serializeAsValue(value: MediaModelDataPass?): String {
            // URI-encodes the serialized value
            return Uri.encode(
                Json.encodeToString(
                    serializer = MediaModelDataPass.serializer().nullable,
                    value = value
                )
            )
        }
    }
  /**
   * Passes a MasterPassConfigResponse between destinations as JSON, so the whole object travels in
   * the Bundle or in the route text.
   */
  val masterPassConfigNavType =object : NavType<MasterPassConfigResponse?>(true) {

        override fun get(
            bundle: Bundle,
            key: String
        ): MasterPassConfigResponse? {
            // An absent key gives null. Text written by put is decoded with the matching nullable
            // serializer.
            return bundle.getString(key)?.let { value ->
                Json.decodeFromString(
                    deserializer = MasterPassConfigResponse.serializer().nullable,
                    string = value
                )
            }
        }

        override fun parseValue(value: String): MasterPassConfigResponse? {
            return Json.decodeFromString(MasterPassConfigResponse.serializer().nullable, value)
        }

        override fun put(
            bundle: Bundle,
            key: String,
            value: MasterPassConfigResponse?
        ) {
            // Serializes navigation argument into string
            bundle.putString(
                key,
                Json.encodeToString(
                    serializer = MasterPassConfigResponse.serializer().nullable,
                    value = value
                )
            )
        }

        // The route text can grow long, because the full object is JSON-encoded and then
        // percent-encoded, and each escaped character takes three characters.
        override fun serializeAsValue(value: MasterPassConfigResponse?): String {
            // URI-encodes the serialized value
            return Uri.encode(
                Json.encodeToString(
                    serializer = MasterPassConfigResponse.serializer().nullable,
                    value = value
                )
            )
        }
    }


    /**
     * Both city types are separate classes that follow the same JSON scheme, created with nullable
     * allowed.
     */
    val availableCityListNavType =AvailableCityListNavType(true)
    val selectedAvailableCityNavType=SelectedAvailableCityNavType(true)


}
