/*
 * Holds the state model and validation errors for the resell product information screen. UiState
 * is an immutable snapshot whose defaults describe an idle, empty form. ValidationError pairs each
 * failed check with the user-facing message to show.
 */
package com.telnedex.beymen.v2.presentation.reborn.rebornProductInformation

import com.telnedex.beymen.model.responses.globalSettings.GlobalSettingsResponseModel
import com.telnedex.beymen.model.responses.preowned.AttributeOption
import com.telnedex.beymen.model.responses.preowned.PaymentSettings
import com.telnedex.beymen.model.responses.preowned.ResellAtributesResponse
import com.telnedex.beymen.model.responses.preowned.ResellCategory

/**
 * Has no members of its own; it only groups the two nested types under one name.
 */
class RebornProductInformationContract {
    /**
     * Being a data class, it is changed with copy(), which keeps every unnamed field as it was,
     * and two states with equal fields compare equal. Text inputs start empty, while the nullable
     * error fields start null.
     */
    data class UiState(
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val errorMessage: String? = null,
        val resellAttributes: List<ResellAtributesResponse>? = null,
        val globalSettings: GlobalSettingsResponseModel? = null,
        val selectedCategory: AttributeOption? = null,
        val resellCategory: ResellCategory? = null,
        val values: Map<Int, AttributeOption?>? = null,
        val errorValues: List<Int>? = null,
        val productHeight: String = "",
        val productWidth: String = "",
        val productNotes: String = "",
        val purchaseProductFromBeymen: String = "",
        val errorPurchaseProductFromBeymen: String? = null,
        val invoiceOrOrderNumber: String = "",
        val sellingPrice: String = "",
        val errorSellingPrice: String? = null,
        val discountApprovalStatus: DiscountApprovalStatus? = null,
        val errorDiscountApprovalStatus: String? = null,
        val ibanNumber: String = "",
        val errorIbanNumber: String? = null,
        val nameSurname: String = "",
        val errorNameSurname: String? = null,
        val paymentOption: PaymentSettings? = null,
        val errorPaymentOption: String? = null,
        val photoList: List<String> = emptyList(),
        val errorPhoto: String? = null
    )


    /**
     * Sealed, so the set of errors is closed and a when over it can be exhaustive. Each case is a
     * single data object whose message is fixed in the constructor.
     */
    sealed class ValidationError(val message: String) {
        data object InvalidNameSurname : ValidationError("Lütfen alıcı adı soyadı giriniz")
        data object InvalidIbanNumber : ValidationError("Lütfen iban numaranızı giriniz")
        /**
         * Separate from InvalidIbanNumber, so a badly formatted IBAN gets a different message from
         * a missing one.
         */
        data object InvalidFormatIbanNumber : ValidationError("Lütfen geçerli bir iban numarası giriniz")
        data object InvalidPurchaseProductFromBeymen : ValidationError("Lütfen bir seçim yapınız")
        data object InvalidSellingPrice : ValidationError("Lütfen talep ettiğiniz ikinci el satış fiyatını giriniz")
        /**
         * Separate from InvalidSellingPrice, so a price that is too low gets its own message.
         */
        data object InvalidSellingPriceHigh : ValidationError("Lütfen daha yüksek bir tutar giriniz")
        data object InvalidPhoto : ValidationError("Lütfen ürün görseli ekleyiniz")
    }
}
