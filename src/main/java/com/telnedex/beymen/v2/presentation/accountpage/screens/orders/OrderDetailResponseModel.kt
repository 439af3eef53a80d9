/*
 * Maps the order detail JSON response onto one Kotlin data class and turns a few of its fields
 * into display text. Each property is nullable and defaults to null, so a key absent from the
 * payload leaves its property null. Nested lists and objects are typed by model classes from the
 * responses packages. Two helpers read only the constructor properties. One joins the shipping
 * address parts into a plain string. The other walks the payment list and builds a Compose
 * AnnotatedString with bold amounts.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens.orders

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import com.google.gson.annotations.SerializedName
import com.telnedex.beymen.model.responses.GroupedOrderItem
import com.telnedex.beymen.model.responses.InvoicesItem
import com.telnedex.beymen.model.responses.OrderReceivedInfo
import com.telnedex.beymen.model.responses.TwentyFourHoursCargoInfo
import com.telnedex.beymen.model.responses.easyreturn.EasyReturnGuideUrls
import com.telnedex.beymen.model.responses.OrderItem
import com.telnedex.beymen.v2.presentation.utils.formatCurrency

data class OrderDetailResponseModel(
    @SerializedName("GroupedOrderItems") val groupedOrderItems: List<GroupedOrderItem>? = null,
    @SerializedName("PromotionProducts") val promotionProducts: List<OrderItem>? = null,
    @SerializedName("GroupedCancelledOrderItems") val groupedCancelledOrderItems: List<GroupedOrderItem>? = null,
    @SerializedName("CancelledPromotionProducts") val cancelledPromotionProducts: List<OrderItem>? = null,
    @SerializedName("GroupedReturnedOrderItems") val groupedReturnedOrderItems: List<GroupedOrderItem>? = null,
    @SerializedName("ReturnedPromotionProducts") val returnedPromotionProducts: List<OrderItem>? = null,
    @SerializedName("SinglePromotionProducts") val singlePromotionProducts: List<OrderItem>? = null,
    @SerializedName("GroupedReturnedFromStoreOrderItems") val groupedReturnedFromStoreOrderItems: List<GroupedOrderItem>? = null,
    @SerializedName("AppliedCampaigns") val appliedCampaigns: List<AppliedCampaigns>? = null,
    @SerializedName("Invoices") val invoices: List<InvoicesItem>? = null,
    @SerializedName("GroupedPromotionProducts") val groupedPromotionProducts: List<OrderItem>? = null,
    @SerializedName("OrderID") val orderId: Int? = null,
    @SerializedName("TotalAmount") val totalAmount: Double? = null,
    @SerializedName("TotalDiscount") val totalDiscount: Double? = null,
    @SerializedName("TotalVat") val totalVat: Double? = null,
    @SerializedName("TotalAmountWithoutVat") val totalAmountWithoutVat: Double? = null,
    @SerializedName("ShipmentTotal") val shipmentTotal: Double? = null,
    @SerializedName("ShipmentWithoutVat") val shipmentWithoutVat: Double? = null,
    @SerializedName("ShipmentVat") val shipmentVat: Double? = null,
    @SerializedName("OrderNote") val orderNote: String? = null,
    @SerializedName("BillingName") val billingName: String? = null,
    @SerializedName("BillingPhone") val billingPhone: String? = null,
    @SerializedName("BillingCountry") val billingCountry: String? = null,
    @SerializedName("BillingCity") val billingCity: String? = null,
    @SerializedName("BillingDistrict") val billingDistrict: String? = null,
    @SerializedName("BillingNeighborhood") val billingNeighborhood: String? = null,
    @SerializedName("BillingAddress") val billingAddress: String? = null,
    @SerializedName("ShippingName") val shippingName: String? = null,
    @SerializedName("ShippingPhone") val shippingPhone: String? = null,
    @SerializedName("ShippingCountry") val shippingCountry: String? = null,
    @SerializedName("ShippingCity") val shippingCity: String? = null,
    @SerializedName("ShippingDistrict") val shippingDistrict: String? = null,
    @SerializedName("ShippingNeighborhood") val shippingNeighborhood: String? = null,
    @SerializedName("AddressDescription") val addressDescription: String? = null,
    @SerializedName("ShippingAddress") val shippingAddress: String? = null,
    @SerializedName("GiftNote") val giftNote: String? = null,
    @SerializedName("CreateTime") val createTime: String? = null,
    @SerializedName("OrderCode") val orderCode: String? = null,
    @SerializedName("PaymentInfoList") val paymentInfoList: List<PaymentInfoList>? = null,
    @SerializedName("LoyaltyAmount") val loyaltyAmount: Double? = null,
    @SerializedName("BonusAmount") val bonusAmount: Double? = null,
    @SerializedName("TagDiscount") val tagDiscount: Double? = null,
    @SerializedName("CouponDiscount") val couponDiscount: Double? = null,
    @SerializedName("CampaignDiscount") val campaignDiscount: Double? = null,
    @SerializedName("CouponCode") val couponCode: String? = null,
    @SerializedName("CustomerEmail") val customerEmail: String? = null,
    @SerializedName("CustomerAlreadyRegistered") val customerAlreadyRegistered: Boolean? = null,
    @SerializedName("CustomerPhone") val customerPhone: String? = null,
    @SerializedName("IsPickup") val isPickup: Boolean? = null,
    @SerializedName("ItemsPrice1Total") val itemsPrice1Total: Double? = null,
    @SerializedName("OrderStatusDisplayName") val orderStatusDisplayName: String? = null,
    @SerializedName("OrderStatusText") val orderStatusText: String? = null,
    @SerializedName("OrderStatusTextAsHtml") val orderStatusTextAsHtml: String? = null,
    @SerializedName("OrderStatusCode") val orderStatusCode: String? = null,
    @SerializedName("IsUseShippingInfoAsBillingInfo") val isUseShippingInfoAsBillingInfo: Boolean? = null,
    @SerializedName("GarantiBankCampaignChooseLink") val garantiBankCampaignChooseLink: String? = null,
    @SerializedName("LoyaltyPointsChargingSituation") val loyaltyPointsChargingSituation: String? = null,
    @SerializedName("TotalRewardedLoyaltyPoint") val totalRewardedLoyaltyPoint: Double? = null,
    @SerializedName("ShowOrderDetail") val showOrderDetail: Boolean? = null,
    @SerializedName("IsShowPrivacyNotice") val isShowPrivacyNotice: Boolean? = null,
    @SerializedName("HasAnyGiftItem") val hasAnyGiftItem: Boolean? = null,
    @SerializedName("IsGuestOrder") val isGuestOrder: Boolean? = null,
    @SerializedName("IsLink") val isLink: Boolean? = null,
    @SerializedName("CustomerId") val customerId: Int? = null,
    @SerializedName("CargoNote") val cargoNote: String? = null,
    @SerializedName("GuestAccountActivationCode") val guestAccountActivationCode: String? = null,
    @SerializedName("EasyReturnGuideUrls") val easyReturnGuideUrls: EasyReturnGuideUrls? = null,
    @SerializedName("TwentyFourHoursCargoInfo") val twentyFourHoursCargoInfo: TwentyFourHoursCargoInfo? = null,
    @SerializedName("OrderReceivedInfo") val orderReceivedInfo: OrderReceivedInfo? = null,
    @SerializedName("IsSinglePackage") val isSinglePackage: Boolean? = null,
    @SerializedName("TotalItemCount") val totalItemCount: Int? = null,
    @SerializedName("SameDayCargoItemCount") val sameDayCargoItemCount: Int? = null,
    @SerializedName("OneCardMessage") val oneCardMessage: String? = null,
    @SerializedName("IsAddressCanBeChanged") val isAddressCanBeChanged: Boolean? = null,
    @SerializedName("SaleOrigin") val saleOrigin: String? = null,
    @SerializedName("IsTransferredToExternalSystem") val isTransferredToExternalSystem: Boolean? = null,
    @SerializedName("DeliveryPriceText") val deliveryPriceText: String? = null,
    @SerializedName("ChangeAddressWarningTitle") val changeAddressWarningTitle: String? = null,
    @SerializedName("ChangeAddressWarningDescription") val changeAddressWarningDescription: String? = null,
    @SerializedName("IsOpenSheetShow") val isOpenSheetShow: Boolean? = null
) {
    // The result always has the shape "address neighborhood,district city", with one space inside
    // each pair and none after the comma. For example, address "A", a null neighborhood, district
    // "D" and city "C" give "A ,D C". When all four are null the result is " , ", not an empty
    // string, so callers cannot test for emptiness to hide the line.
    fun getShippingAddressText(): String {
        // Missing shippingAddress, shippingDistrict or shippingCity values fall back to empty
        // text; an empty neighborhood still leaves the separating space before the comma.
        return "${shippingAddress ?: ""} ${
            if (!shippingNeighborhood.isNullOrEmpty()) shippingNeighborhood else ""
        }," +
                "${shippingDistrict ?: ""} ${shippingCity ?: ""}"
    }

    // Each qualifying payment adds one sentence, and sentences from different payments follow each
    // other directly with no separator between them. A null or empty paymentInfoList, or one where
    // no entry has a positive totalPrice, gives an empty AnnotatedString. Example: card "1234",
    // amount text X and installment 1 read "1234 numaralı kartınızdan X'lik ödemeniz tek çekim
    // olarak işleme alınacaktır." Only the card number and X are bold.
    fun buildPaymentInfoText(): AnnotatedString {
        // buildAnnotatedString gathers the appended text and the style ranges, then returns an
        // immutable AnnotatedString once the lambda finishes.
        return buildAnnotatedString {
            // Entries are visited in list order, so the sentences follow the order of the server's
            // list. A null entry passes through the safe calls and is dropped by the
            // positive-amount check below.
            paymentInfoList?.forEachIndexed { index, item ->
                if ((item?.totalPrice ?: 0f) > 0f) {
                    // The card clause is only written when cardNo is neither null nor empty.
                    // Without it the sentence starts directly with the bold amount.
                    if (!item?.cardNo.isNullOrEmpty()) {
                        withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                            // The trailing space sits inside the bold span, so the card number and
                            // the plain "numaralı" text that follows stay separated.
                            append("${item?.cardNo} ")
                        }
                        // This plain text is appended only in the card branch, so payments without
                        // a card number carry no card wording at all.
                        append("numaralı kartınızdan ")
                    }

                    // A new SpanStyle is applied to each bold run. Only the text appended inside
                    // this block is bold, and the text after it returns to the surrounding style.
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                        // Amount is formatted by formatCurrency and kept bold; unlike the card
                        // number above, no trailing space is added.
                        append("${item?.totalPrice?.formatCurrency() ?: ""}")
                    }
                    // The apostrophe suffix is written directly after the bold amount, with no
                    // space before it.
                    append("'lik ödemeniz ")

                    // A null installment counts as 0. Only values of 2 or more take the
                    // installment wording, while 0, 1 and negative values fall to the
                    // single-payment branch.
                    if ((item?.installment ?: 0) > 1) {
                        // For installment 3 this bold run is "3 taksit", and the plain " olarak "
                        // after it supplies the spaces on both sides.
                        withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                            append("${item?.installment} taksit")
                        }
                        // Its leading space separates the bold "taksit" from this text. The
                        // single-payment branch needs no such space because it follows the "'lik
                        // ödemeniz " text, which already ends in a space.
                        append(" olarak ")
                    } else {
                        // This text already ends with the space that comes before the closing
                        // clause, so both branches leave the text ready for the same final append.
                        append("tek çekim olarak ")
                    }

                    // Every payment that passed the amount check ends with this clause. The clause
                    // ends in a period with no trailing space, so the next payment's sentence, if
                    // any, starts right after it.
                    append("işleme alınacaktır.")
                }
            }
        }
    }
}
