/*
 * Holds in one object the inputs of a resale entry: user, attributes and chosen options, images as
 * both strings and Bitmaps, price, payout details, address and product measurements.
 */
package com.telnedex.beymen.v2.data.model.response.reborn

import android.graphics.Bitmap
import com.telnedex.beymen.model.responses.preowned.AttributeOption
import com.telnedex.beymen.model.responses.preowned.ResellAtributesResponse
import java.util.ArrayList

/**
 * Every field except the last two is var, so it can be reassigned after construction; price, ratio
 * and the product dimensions are kept as plain Strings, with no numeric checks here.
 */
data class RebornClientModel(
    var user: ResellUser,
    var attributeList: List<ResellAtributesResponse>,
    var attributeOptions: List<AttributeOption>,
    var productUsageNote: String?,
    var invoiceNo: String?,
    var orderNo: String?,
    var imageList: List<String>,
    var bitmapList: List<Bitmap>,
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
    val resellCategoryAttributeList: ArrayList<ResellAtributesResponse>,
    val selectedCategoryDescription: String
)
