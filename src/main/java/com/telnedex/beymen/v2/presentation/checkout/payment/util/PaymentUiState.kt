/*
 * Holds the payment step's screen state in one immutable value that covers loading and error text,
 * cart and order data, card-registration and phone details, and results from several payment
 * providers along with 3D-secure HTML. Every field has a default, so a no-argument construction
 * gives an empty starting state, and the data class's copy() derives new states.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment.util

import com.telnedex.beymen.model.CartItemModel
import com.telnedex.beymen.model.GarantiPayInfo
import com.telnedex.beymen.model.WorldPayResultResponse
import com.telnedex.beymen.model.responses.CartResponseModel
import com.telnedex.beymen.model.responses.productDetail.productV2.OneCardPointInfoCheckout
import com.telnedex.beymen.v2.data.model.response.masterpass.MasterPassConfigResponse
import com.telnedex.beymen.v2.presentation.checkout.payment.masterpass.RegisterCard
import com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.CheckOutAllBeymenProductsType

/**
 * show3dWebView, masterPassResult and creditCardResult are nullable Booleans, so null stays
 * distinct from false as a third "not set" state. Installments start unavailable, with a count of
 * 0.
 */
data class PaymentUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val paymentConditionWarningNote: String? = null,
    val orderItems: CartResponseModel? = null,
    val registerCard: RegisterCard? = null,
    val phoneNumber: String? = null,
    val isTimeFinished: Boolean = false,
    val masterPassConfigResponse: MasterPassConfigResponse? = null,
    val garantiPayResult: GarantiPayInfo? = null,
    val show3dWebView: Boolean? = null,
    val htmlContentFor3D: String? = null,
    val masterPassResult: Boolean? = null,
    val creditCardResult: Boolean? = null,
    val orderCode:String?=null,
    val worldPayResult: WorldPayResultResponse? = null,
    val navigateToPaymentPage: Boolean = false,
    val oneCardPointInfo: OneCardPointInfoCheckout? = null,
    val nonInstallmentOptionCartItemModelList: List<CartItemModel> = emptyList(),
    val isInstallmentAvailable: Boolean = false,
    val maxInstallmentCount: Int = 0,
    val allBeymenProductsType: CheckOutAllBeymenProductsType? = null
)
