/*
 * Carries every value collected for one pre-owned item: the user, the category attributes and
 * chosen options, the images as both strings and bitmaps, the price, payment, IBAN, recipient and
 * address details, and the condition, size and category choices.
 */
package com.telnedex.beymen.model.responses.preowned

import android.graphics.Bitmap
import com.telnedex.beymen.model.UserModel

/**
 * Only productUsageNote, invoiceNo and orderNo may be null; equals and copy cover all properties,
 * and only the last two cannot be reassigned.
 */
data class PreOwnedClientModel(
    var user: UserModel,
    var attributeList: List<ResellAtributesResponse>,
    var attributeOptions: List<AttributeOption>,
    var productUsageNote: String?,
    var invoiceNo: String?,
    var orderNo: String?,
    var imageList: MutableList<String>,
    var bitmapList: MutableList<Bitmap>,
    var price: String,
    var paymentMethod: String,
    var paymentName: String,
    var ibanNumber: String,
    var recipientName: String,
    var addressID: String,
    var ratio: String,
    var paymentTypeCode: String,
    var productCondition: String,
    var productHeight: String,
    var productWidth: String,
    var checkBox: String,
    var selectedCategory: String,
    val resellCategoryAttributeList : ArrayList<ResellAtributesResponse>,
    val selectedCategoryDescription: String
)
