/*
 * Holds an order summary read from JSON through Gson's @SerializedName keys, and turns its address
 * and payment fields into ready-to-show text. The address helpers build strings from the shipping
 * and billing fields. The three payment helpers walk paymentInfoList and each word a payment
 * differently: paymentInfo() returns plain text, paymentInfoNew() returns text with a bold span
 * and a shipping-cost line, and paymentInfo(callback) hands back three pieces. paymentInfoNew()
 * and the callback variant read a global Craftgate flag on every call, and that flag decides which
 * method codes they recognise. The class implements java.io.Serializable, so Java serialization of
 * an instance also needs its nested types to be serializable.
 */
package com.telnedex.beymen.model.responses

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import com.google.gson.annotations.SerializedName
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.model.GroupProductItemModel
import com.telnedex.beymen.model.responses.easyreturn.EasyReturnGuideUrls
import com.telnedex.beymen.utils.Utils
import com.telnedex.beymen.v2.presentation.ui.theme.AttributeTextColor
import java.io.Serializable

/**
 * Constructor parameters that are nullable but have no default, such as orderId or shippingCity,
 * must still be passed explicitly when the class is built in code. Only parameters with "= null"
 * may be left out.
 */
data class CheckoutThankYouModel(
    @SerializedName("GroupedOrderItems")
    val groupedOrderItems: ArrayList<GroupedOrderItem>?,
    @SerializedName("GroupedReturnedFromStoreOrderItems")					// sipariş magazadan iadeler grubu
    val groupedReturnedFromStoreOrderItems: ArrayList<GroupedOrderItem>?,
    @SerializedName("GroupedCancelledOrderItems")							// sipariş iptaller grubu
    val groupedCancelledOrderItems: ArrayList<GroupedOrderItem>?,
    @SerializedName("GroupedReturnedOrderItems")							// sipariş iadeler grubu
    val groupedReturnedOrderItems: ArrayList<GroupedOrderItem>?,
    @SerializedName("PromotionProducts")
    var promotionProducts: ArrayList<OrderItem>? = null,
    @SerializedName("GroupedPromotionProducts")
    var groupedPromotionProducts: ArrayList<GroupedOrderItem>? = null,
    @SerializedName("CancelledPromotionProducts")
    var cancelledPromotionProducts: ArrayList<OrderItem>? = null,
    @SerializedName("ReturnedPromotionProducts")
    var returnedPromotionProducts: ArrayList<OrderItem>? = null,
    @SerializedName("SinglePromotionProducts")
    var singlePromotionProducts: ArrayList<OrderItem>? = null,
    @SerializedName("OrderID")
    val orderId: Int?,
    @SerializedName("TotalAmount")
    val totalAmount: Float?,
    @SerializedName("TotalDiscount")
    val totalDiscount: Float?,
    @SerializedName("TotalVat")
    val totalVat: Float?,
    @SerializedName("ItemsPrice1Total")
    val itemsPrice1Total: Float?,
    @SerializedName("LoyaltyAmount")
    val loyaltyAmount: Float?,
    @SerializedName("TotalAmountWithoutVat")
    val totalAmountWithoutVat: Float?,
    @SerializedName("BonusAmount")
    val bonusAmount: Float?,
    @SerializedName("TagDiscount")
    val tagDiscount: Float?,
    @SerializedName("CouponDiscount")
    val couponDiscount: Float?,
    @SerializedName("ShipmentTotal")
    val shipmentTotal: Float?,
    @SerializedName("CouponCode")
    val couponCode: String?,
    @SerializedName("OrderNote")
    val orderNote: String?,
    @SerializedName("ShippingName")
    val shippingName: String?,
    @SerializedName("ShippingPhone")
    val shippingPhone: String?,
    @SerializedName("ShippingNeighborhood")
    val shippingNeighborhood: String? = null,
    @SerializedName("ShippingCountry")
    val shippingCountry: String?,
    @SerializedName("ShippingCity")
    val shippingCity: String?,
    @SerializedName("ShippingDistrict")
    val shippingDistrict: String?,
    @SerializedName("ShippingAddress")
    val shippingAddress: String?,
    @SerializedName("AddressDescription")
    val addressDescription: String?,
    @SerializedName("IsSinglePackage")								// hepsi tek paket geldikde true oluyor
    val isSinglePackage: Boolean?,
    @SerializedName("IsMultipleGiftPackage")							// tek paketden farkli paketler geldiginde true oluyor
    val isMultipleGiftPackage: Boolean?,
    @SerializedName("SameDayCargoItemCount")							// 24 saate çalinan ürünler
    val sameDayCargoItemCount: Int?,
    @SerializedName("TwentyFourHoursCargoInfo")							// 24 saate çalinan ürünler a ait paketler
    val twentyFourHoursCargoInfo: TwentyFourHoursCargoInfo,
    @SerializedName("BillingName")
    val billingName: String?,
    @SerializedName("BillingPhone")
    val billingPhone: String?,
    @SerializedName("BillingCountry")
    val billingCountry: String?,
    @SerializedName("BillingCity")
    val billingCity: String?,
    @SerializedName("BillingDistrict")
    val billingDistrict: String?,
    @SerializedName("BillingAddress")
    val billingAddress: String?,
    @SerializedName("BillingNeighborhood")
    val billingNeighborhood: String? = null,
    @SerializedName("GiftNote")
    val giftNote: String? = null,
    @SerializedName("HasAnyGiftItem")
    val hasAnyGiftItem: Boolean? = null,
    @SerializedName("CreateTime")
    val createTime: String? = null,
    @SerializedName("OrderCode")
    val orderCode: String? = null,
    @SerializedName("CustomerEmail")
    val customerEmail: String? = null,
    @SerializedName("CustomerPhone")
    val customerPhone: String? = null,
    @SerializedName("PaymentInfoList")
    val paymentInfoList: ArrayList<PaymentInfo>?,
    @SerializedName("OrderStatusDisplayName")
    val orderStatusDisplayName: String? = null,
    @SerializedName("OrderStatusTextAsHtml")
    val orderStatusTextAsHtml: String? = null,
    @SerializedName("GarantiBankCampaignChooseLink")
    val garantiAdditionalLink: String? = null,
    @SerializedName("IsUseShippingInfoAsBillingInfo")
    val isUseSameAddress: Boolean? = null,
    @SerializedName("LoyaltyPointsChargingSituation")
    val loyaltyPointsChargingSituation: String? = null,
    @SerializedName("TotalRewardedLoyaltyPoint")
    val totalRewardedLoyaltyPoint: Double? = null,
    @SerializedName("CampaignDiscount")
    val campaignDiscount: Float? = null,
    @SerializedName("AppliedCampaigns")
    val appliedCampaigns: ArrayList<AppliedCampaigns>? = null,

    @SerializedName("EasyReturnGuideUrls")
    var EasyReturnGuideUrls:EasyReturnGuideUrls? = null,

    @SerializedName("CargoNote")
    var CargoNote : String? =null,

    @SerializedName("Invoices")
    val invoices: ArrayList<InvoicesItem>? = null,
    @SerializedName("IsLink")
    val isLink: Boolean,
    @SerializedName("TotalItemCount")					// payable product - toplam alinan urun adeti
    val totalItemCount: Int? = null,
    @SerializedName("OrderReceivedInfo")					// siparis detay sayfasinin header bilgileri
    val orderReceivedInfo: OrderReceivedInfo? = null,
    @SerializedName("IsAddressCanBeChanged")					// adresin degisebilirligi icin bakilacak field
    var isAddressCanBeChange: Boolean,
    @SerializedName("FastCargoInfo")
    var fastCargoMessage: FastCargoInfo? = null,

    @SerializedName("DeliveryPriceText")
    val deliveryPriceText: String? = null,
    @SerializedName("IsFast")
    val isFast: Boolean? = null,
    @SerializedName("IsPickup")
    val isPickup: Boolean? = null
) : Serializable {
    // The function shares its name with the billingAddress property. Kotlin keeps the two apart,
    // so the template below reads the property. Only the neighborhood is guarded with orEmpty, so
    // a null address, district or city is printed as the word "null". Example: "Bağdat Cd. 5",
    // "Moda", "Kadıköy", "İstanbul" gives "Bağdat Cd. 5 Moda,Kadıköy İstanbul", with no space
    // after the comma.
    fun billingAddress(): String {
        return "${billingAddress} ${billingNeighborhood.orEmpty()}," +
                "${billingDistrict} ${billingCity}"
    }

    // Builds two or three lines. The first is "name - phone" and the rest is the address, district
    // and city, each joined with a slash. A null shippingName is appended as "null", while a null
    // phone becomes empty through orEmpty.
    fun deliveryAddress(): String {
        return buildString {
            append(shippingName)
            append(" - ")
            append(shippingPhone.orEmpty())
            appendLine()
            append("${shippingAddress} ")
            // The neighborhood gets its own line only when it is non-empty. Example: address "Ata
            // Sk. 3", neighborhood "Moda", district "Kadıköy" and city "İstanbul" give "Ata Sk. 3
            // \nModa/Kadıköy /İstanbul".
            append(if (shippingNeighborhood.isNullOrEmpty()) "" else "\n${shippingNeighborhood}")
            append("/${shippingDistrict} ")
            append("/${shippingCity}")
        }
    }

    // Builds one styled sentence from four consecutive segments that all use the same color and
    // 14sp size. Only the first segment is medium weight, and the segments use two different font
    // resources. No separators are inserted, so callers must put any spaces inside the arguments.
    // The fixed suffix "tahsil edilmiştir." is always added last.
    private fun annotatedBasketAttributeTextWeight(
        attributeName: String,
        attributeBalance: String,
        attributeValue: String
    ): AnnotatedString {
        return buildAnnotatedString {

            withStyle(
                style = SpanStyle(
                    color = AttributeTextColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = FontFamily(Font(R.font.ttnorms_normal))
                )
            ) {
                append(attributeName)
            }

            withStyle(
                style = SpanStyle(
                    color = AttributeTextColor,
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(R.font.ttnorms_normal))
                )
            ) {
                append(attributeBalance)
            }

            withStyle(
                style = SpanStyle(
                    color = AttributeTextColor,
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(R.font.ttnorms_regular))
                )
            ) {
                append(attributeValue)
            }

            withStyle(
                style = SpanStyle(
                    color = AttributeTextColor,
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(R.font.ttnorms_regular))
                )
            ) {
                append("tahsil edilmiştir.")
            }
        }
    }


    // Single-line form of the shipping address, e.g. "Ata Sk. 3 Moda,Kadıköy İstanbul". A null
    // neighborhood becomes empty, which leaves a double space before the comma.
    fun deliveryAddressNew(): String {
        return buildString {
            append("${shippingAddress} ${shippingNeighborhood.orEmpty()}")
            append(",")
            append("${shippingDistrict} ")
            append(shippingCity)
        }
    }

    // Writes one sentence per payment entry. An entry is kept when its amount is null or positive,
    // so zero or negative amounts are skipped entirely. A null paymentInfoList yields an empty
    // string.
    fun paymentInfo(): String {
        return buildString {
            paymentInfoList?.forEachIndexed { index, paymentInfo ->
                if (paymentInfo.amount == null || paymentInfo.amount!! > 0f) {
                    // The separator depends on the entry's index in the full list, not on how many
                    // entries were written. If entry 0 is skipped for a zero amount, the first
                    // written entry still starts with a blank line ("\n\n").
                    append(if (index == 0) "\n" else "${"\n"}${"\n"}")
                    val amount = Utils.formatPriceTrimmed(paymentInfo.amount?.toString()?.toDouble())
                    // A count above 1 becomes e.g. "3 taksit olarak ". Exactly 1, and also 0 or
                    // negative counts, become "tek çekim olarak ". Null gives no installment text.
                    // It is a var because some branches below clear it.
                    var installment = if (paymentInfo.installmentNumber == null) {
                        ""
                    } else if (paymentInfo.installmentNumber!! > 1) {
                        "${paymentInfo.installmentNumber} taksit olarak "
                    } else {
                        "tek çekim olarak "
                    }
                    // This variant matches only the plain method codes, never the craftgate_ ones.
                    // Unknown codes give an empty ccInfo, and the trailing ?: "" turns a null from
                    // a run block into "" when accountNumber is missing.
                    val ccInfo = when (paymentInfo.paymentMethodCode) {
                        "credit_card" -> {
                            // Keeps only the text after the last '*', e.g. "454360******1234"
                            // becomes "1234". A number with no '*' is shown whole.
                            paymentInfo.accountNumber?.run {
                                "sonu ${paymentInfo.accountNumber!!.substringAfterLast('*')} ile biten Kredi Kartınızdan"
                            }
                        }
                        "debit_card" -> {
                            paymentInfo.accountNumber?.run {
                                "${paymentInfo.accountNumber} nolu Kartınızdan"
                            }
                        }
                        "masterpass" -> {
                            "Masterpass ile"
                        }
                        "garanti_pay" -> {
                            "Garanti Pay hesabınızdan"
                        }
                        "gift_card" -> {
                            paymentInfo.accountNumber?.run {
                                // The installment text is cleared only when accountNumber is
                                // present, because the assignment sits inside the run block. With
                                // a null account number the sentence keeps its installment text
                                // and ccInfo becomes "".
                                installment = ""
                                "${paymentInfo.accountNumber} nolu Gift Kartınızdan"
                            }
                        }
                        "bkm_express",
                        "bkm_express_mobile" -> {
                            "BKM Express ile"
                        }
                        "hopi" -> {
                            paymentInfo.accountNumber?.run {
                                installment = ""
                                "${paymentInfo.accountNumber} nolu Hopi Hesabınızdan"
                            }
                        }
                        "imf_card" -> {
                            paymentInfo.accountNumber?.run {
                                installment = ""
                                "${paymentInfo.accountNumber} nolu IMF Kartınızdan"
                            }
                        }
                        "mobile_express" -> {
                            "Mobile Express hesabınızdan"
                        }

                        "one_card" -> {
                            paymentInfo.accountNumber?.run {
                                installment = ""
                                "The One Kartınızdan "
                            }
                        }

                        else -> {
                            ""
                        }
                    } ?: ""


                    // Produces e.g. "<amount> sonu 1234 ile biten Kredi Kartınızdan 3 taksit
                    // olarak tahsil edilmiştir." When ccInfo is empty, two spaces end up between
                    // the amount and the installment text.
                    append("$amount $ccInfo ${installment}tahsil edilmiştir.")
                }
            }
        }
    }

    // Returns one SpannableStringBuilder that holds a line per kept payment entry plus an optional
    // shipping-cost line. Entries are filtered the same way as in paymentInfo(): null or positive
    // amounts only.
    fun paymentInfoNew(): SpannableStringBuilder {
        // When this flag is true, the card, Masterpass, Garanti Pay and debit branches below match
        // only the "craftgate_" codes. A plain "credit_card" then falls through to else and gets
        // an empty ccInfo, and the reverse happens when the flag is false.
        val isCraftgateMasterpassActive =
            BeymenApplication.getClientPreferences().getGlobalSettings().isCraftgateMasterpassActive
        val resultStringBuilder = SpannableStringBuilder()
        paymentInfoList?.forEachIndexed { index, paymentInfo ->
            val detailStringBuilder = SpannableStringBuilder()
            if (paymentInfo.amount == null || paymentInfo.amount!! > 0f) {
                val amount =
                    paymentInfo.amount?.run { return@run Utils.formatPrice(this.toDouble()) }
                var installment = if (paymentInfo.installmentNumber == null) {
                    ""
                } else if (paymentInfo.installmentNumber!! > 1) {
                    "${paymentInfo.installmentNumber} taksit olarak "
                } else {
                    "tek çekim olarak "
                }
                // The branch conditions are expressions, so each one is evaluated first and the
                // subject is then compared to the resulting string with equals.
                var ccInfo = when (paymentInfo.paymentMethodCode) {
                    if (isCraftgateMasterpassActive) "craftgate_credit_card" else "credit_card" -> {
                        paymentInfo.accountNumber?.run {
                            "Sonu ${paymentInfo.accountNumber!!.substringAfterLast('*')} ile biten kredi kartınızdan"
                        }
                    }

                    "bkm_express",
                    "bkm_express_mobile" -> {
                        "BKM Express ile"
                    }

                    if (isCraftgateMasterpassActive) "craftgate_masterpass" else "masterpass" -> {
                        "Masterpass ile"
                    }

                    if (isCraftgateMasterpassActive) "craftgate_garanti_pay" else "garanti_pay" -> {
                        "Garanti Pay hesabınızdan"
                    }

                    // Unlike the plain-text variants, debit cards here show only the digits after
                    // the last '*', the same way credit cards do.
                    if (isCraftgateMasterpassActive) "craftgate_debit_card" else "debit_card" -> {
                        paymentInfo.accountNumber?.run {
                            "Sonu ${paymentInfo.accountNumber!!.substringAfterLast('*')} ile biten kartınızdan"
                        }
                    }

                    "gift_card" -> {
                        paymentInfo.accountNumber?.run {
                            installment = ""
                            "${paymentInfo.accountNumber} nolu Gift Kartınızdan"
                        }
                    }

                    "hopi" -> {
                        paymentInfo.accountNumber?.run {
                            installment = ""
                            "${paymentInfo.accountNumber} nolu Hopi Hesabınızdan"
                        }
                    }

                    "imf_card" -> {
                        paymentInfo.accountNumber?.run {
                            installment = ""
                            "${paymentInfo.accountNumber} nolu IMF Kartınızdan"
                        }
                    }

                    "mobile_express" -> {
                        "Mobile Express hesabınızdan"
                    }

                    "one_card" -> {
                        paymentInfo.accountNumber?.run {
                            installment = ""
                            "The One Kartınızdan "
                        }
                    }

                    else -> {
                        ""
                    }
                } ?: ""
                detailStringBuilder.apply {
                    append(ccInfo)
                    // amount and installment part is shown in bold
                    val boldStart = length
                    // The bold span covers only the amount, the "'lik ücret" words and the
                    // installment text, e.g. " 1.250 TL 'lik ücret 3 taksit olarak " after "Sonu
                    // 1234 ile biten kredi kartınızdan". SPAN_INCLUSIVE_EXCLUSIVE keeps the
                    // trailing "işleme alınmıştır." text appended next out of the bold range.
                    append(" $amount 'lik ücret $installment")
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        boldStart,
                        length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    // This keeps "olarak" from being repeated. An installment such as "tek çekim
                    // olarak " already ends with it, so only "işleme alınmıştır." is added. An
                    // empty installment, which gift_card, hopi, imf_card and one_card entries with
                    // account numbers always get, adds "olarak işleme alınmıştır." instead. Every
                    // entry ends with "\n".
                    append(if (installment.endsWith("olarak ")) "işleme alınmıştır.\n" else "olarak işleme alınmıştır.\n")


                }

                // The extra "\n" is decided by the entry's position in the full list. Each kept
                // entry except the last in the list gets a blank line after its own trailing
                // newline. If the last entry is skipped for a zero amount, the previous kept entry
                // still gets that extra "\n".
                resultStringBuilder.append(detailStringBuilder).apply {
                    if (index < paymentInfoList.size - 1) {
                        append("\n")
                    }
                }

            }

        }
        // The shipping line is added only for a positive shipmentTotal. It begins with "\n", which
        // places it after the last payment line's own newline.
        shipmentTotal?.let {
            if (it > 0f) {
                resultStringBuilder.append("\n${Utils.formatPrice(it.toDouble())} siparişinizdeki kargo ücretidir.")
            }

        }
        return resultStringBuilder
    }

    // Only the first payment entry decides the label. An empty list gives "", but a null list
    // fails the size == 0 check and reaches the when with a null code, which yields "Kredi Kartı".
    fun paymentType(): String {
        return if (paymentInfoList?.size == 0) {
            ""
        } else {
            // Debit cards, craftgate_ codes and any unknown code all fall to "Kredi Kartı".
            // "one_card" returns the raw code text unchanged.
            when (paymentInfoList?.get(0)?.paymentMethodCode) {
                "credit_card" -> {
                    "Kredi Kartı"
                }
                "debit_card" -> {
                    "Kredi Kartı"
                }
                "masterpass" -> {
                    "Masterpass"
                }
                "garanti_pay" -> {
                    "Garanti Pay"
                }
                "one_card" -> {
                    "one_card"
                }
                "bkm_express",
                "bkm_express_mobile" -> {
                    "BKM Express"
                }
                "hopi" -> {
                    "Hopi"
                }
                else -> {
                    "Kredi Kartı"
                }
            }
        }
    }

    // Converts each grouped promotion product through its own toProductItemModel. A null
    // groupedPromotionProducts gives an empty result.
    fun toGroupedProductItemModel(): ArrayList<GroupProductItemModel> {
        return (groupedPromotionProducts ?: listOf()).map {
            it.toProductItemModel()
        } as ArrayList<GroupProductItemModel>
    }


    // Only the last entry with a null or positive amount survives, because the three variables are
    // overwritten on every pass. The callback is called exactly once, even for an empty or null
    // list, in which case it receives " ", " " and "".
    fun paymentInfo(value: (String, String, String) -> Unit) {
        val isCraftgateMasterpassActive =
            BeymenApplication.getClientPreferences().getGlobalSettings().isCraftgateMasterpassActive
        // These hold the amount, the installment text and the payment method text, in that order.
        var firstText = ""
        var secondText = ""
        var thirdText = ""
        paymentInfoList?.forEachIndexed { index, paymentInfo ->
            if (paymentInfo.amount == null || paymentInfo.amount!! > 0f) {
                val amount =
                    kotlin.run { return@run Utils.formatPriceTrimmed(paymentInfo.amount?.toString()?.toDouble()) }
                firstText = amount.toString()
                val installment = if (paymentInfo.installmentNumber == null) {
                    ""
                } else if (paymentInfo.installmentNumber!! > 1) {
                    "${paymentInfo.installmentNumber} taksit olarak "
                } else {
                    "tek çekim olarak "
                }
                // This is assigned before the when so that the gift card, Hopi, IMF and One
                // branches can blank it afterwards. Moving the assignment below the when would
                // undo that clearing.
                secondText = installment.toString()
                val ccInfo = when (paymentInfo.paymentMethodCode) {
                    if (isCraftgateMasterpassActive) "craftgate_credit_card" else "credit_card" -> {
                        paymentInfo.accountNumber?.run {
                            "sonu ${paymentInfo.accountNumber!!.substringAfterLast('*')} ile biten Kredi Kartınızdan"
                        }
                    }

                    "bkm_express",
                    "bkm_express_mobile" -> {
                        "BKM Express ile"
                    }

                    if (isCraftgateMasterpassActive) "craftgate_masterpass" else "masterpass" -> {
                        "Masterpass ile"
                    }

                    if (isCraftgateMasterpassActive) "craftgate_garanti_pay" else "garanti_pay" -> {
                        "Garanti Pay hesabınızdan"
                    }

                    // In this variant debit cards show the full account number, unlike
                    // paymentInfoNew, which trims it to the digits after the last '*'.
                    if (isCraftgateMasterpassActive) "craftgate_debit_card" else "debit_card" -> {
                        paymentInfo.accountNumber?.run {
                            "${paymentInfo.accountNumber} nolu Kartınızdan"
                        }
                    }

                    "gift_card" -> {
                        paymentInfo.accountNumber?.run {
                            secondText = ""
                            "${paymentInfo.accountNumber} nolu Gift Kartınızdan"
                        }
                    }

                    "hopi" -> {
                        paymentInfo.accountNumber?.run {
                            secondText = ""
                            "${paymentInfo.accountNumber} nolu Hopi Hesabınızdan"
                        }
                    }

                    "imf_card" -> {
                        paymentInfo.accountNumber?.run {
                            secondText = ""
                            "${paymentInfo.accountNumber} nolu IMF Kartınızdan"
                        }
                    }

                    "mobile_express" -> {
                        "Mobile Express hesabınızdan"
                    }

                    "one_card", "club_loyalty" -> {
                        // Only this variant also maps "club_loyalty" to the One card wording and
                        // clears its installment text.
                        paymentInfo.accountNumber?.run {
                            secondText = ""
                            "The One Kartınızdan "
                        }
                    }

                    else -> {
                        ""
                    }
                } ?: ""
                thirdText = ccInfo.toString()

            }

        }
        // The argument order is amount, method text, installment, which is not the order the
        // variables are numbered in. The first two get a trailing space, while the installment
        // text keeps its own trailing space or is empty.
        value("$firstText ", "$thirdText ", secondText)
    }

}
