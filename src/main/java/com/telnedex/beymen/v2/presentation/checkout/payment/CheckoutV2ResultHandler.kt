/*
 * Turns each stage of an order-creation network call into updates of PaymentOptionsViewModel's
 * payment state and sends the outcome to the big-data analytics manager. Loading and error only
 * change isLoading and errorMessage. Success first clears loading, then picks a branch from
 * viewModel.selectedPaymentMethod to store the provider-specific result. Both success and failure
 * send an order event built from the view model's current values, and only success clears the
 * pending checkout and payment preferences.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment

import com.telnedex.beymen.model.OrderCompletedModel
import com.telnedex.beymen.v2.analytics.FirebaseManagerV2
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import com.telnedex.beymen.v2.presentation.basket.findCartSummary
import kotlinx.coroutines.flow.update

/**
 * Bir sipariş oluşturma sürecinin network sonuçlarını işler.
 * */
internal class CheckoutV2ResultHandler(private val viewModel: PaymentOptionsViewModel) {
    /**
     * Every state change goes through MutableStateFlow.update, which reruns the copy lambda if the
     * value changed in between, so fields not named in a copy keep their latest values.
     */
    suspend fun handle(result: NetworkResult<*>) {
        when (result) {
            is NetworkResult.OnLoading -> viewModel.mutablePaymentState.update {
                // Clears any earlier error so a retry does not keep showing a stale message while
                // loading.
                it.copy(isLoading = true, errorMessage = null)
            }
            is NetworkResult.OnSuccess<*> -> {
                // Loading is cleared before the method switch, so it also ends for methods that
                // fall into the empty else branch.
                viewModel.mutablePaymentState.update {
                    it.copy(isLoading = false)
                }
                // A null selected method throws NotImplementedError here, so neither the analytics
                // event nor the preference clearing runs in that case.
                when (viewModel.selectedPaymentMethod ?: throw NotImplementedError()) {
                    PaymentMethodTypes.MASTERPASS_PAYMENT -> {
                        // The cast accepts null data; a null model leaves orderCode
                        // null, so no navigation to the order page is triggered.
                        val model = result.data as OrderCompletedModel?
                        viewModel.mutablePaymentState.update {
                            // orderCode comes from the first entry of orderItemList, not from
                            // model.orderCode, which the closure classes use after cutting it at
                            // the first dash.
                            it.copy(
                                isLoading = false,
                                errorMessage = null,
                                navigateToPaymentPage = true,
                                orderCode = model?.orderMain?.orderItemList?.get(0)?.orderID
                            )
                        }

                    }
                    PaymentMethodTypes.GARANTI_PAYMENT -> {
                        val model = result.data as OrderCompletedModel?
                        viewModel.mutablePaymentState.update {
                            it.copy(isLoading = false, errorMessage = null, garantiPayResult = model?.garantiPayResult)
                        }
                        // garantiPaymentId is kept on the view model outside the state flow and
                        // becomes null when the model or its garantiPayResult is missing.
                        viewModel.garantiPaymentId = model?.garantiPayResult?.garantiPayId
                    }
                    // Both WorldPay variants share one branch and hand the worldpayPayResult to
                    // the payment page as worldPayResult.
                    PaymentMethodTypes.WORLD_PAYMENT_CREDIT,
                    PaymentMethodTypes.WORLD_PAYMENT -> {
                        val model = result.data as OrderCompletedModel?
                        viewModel.mutablePaymentState.update {
                            it.copy(
                                isLoading = false,
                                errorMessage = null,
                                navigateToPaymentPage = true,
                                worldPayResult = model?.worldpayPayResult
                            )
                        }
                    }
                    PaymentMethodTypes.CREDIT_CARD_PAYMENT -> {
                        // isIs3dPayment must be exactly true to take the 3D path, so a null model
                        // or a null flag falls to the non-3D branch.
                        val model = result.data as OrderCompletedModel?
                        if (model?.isIs3dPayment == true)
                            viewModel.mutablePaymentState.update {
                                // The 3D path stores the HTML for the web view but sets no
                                // orderCode and keeps the current errorMessage; creditCardResult
                                // is set true on both paths.
                                it.copy(
                                    show3dWebView = true,
                                    htmlContentFor3D = model.htmlContentFor3d,
                                    creditCardResult = true
                                )
                            }
                        else
                            viewModel.mutablePaymentState.update {
                                it.copy(
                                    creditCardResult = true,
                                    orderCode = model?.orderMain?.orderItemList?.get(
                                        0
                                    )?.orderID,
                                )
                            }
                    }
                    else -> {

                    }
                }

                // totalPrice, orderCode and totalDiscount are read from paymentUiState here, after
                // the method branch has run, and each is null when the cart or order items are
                // absent.
                val bdManager = FirebaseManagerV2.getBigDataManager()
                // shipmentPrice is the raw value of the cart summary under the ShipmentTotal key,
                // converted to Float; no summaries or no match gives null.
                bdManager.sendOrderEvent(
                    step = "payment_succeed",
                    totalPrice = viewModel.paymentUiState.value.orderItems?.cart?.totalAmountToBePaid,
                    orderCode = viewModel.paymentUiState.value.orderCode,
                    totalDiscount = viewModel.paymentUiState.value.orderItems?.cart?.totalDiscountToShowOnScreen,
                    shipmentPrice = viewModel.cartSummaries.value?.let { findCartSummary("ShipmentTotal", it) }
                        ?.summaryValue?.summaryValueRaw?.toFloat(),
                    failReason = null
                )

                // Ödeme tamamlandığında saklanan verileri temizle.
                viewModel.clientPreferences.setPendingCheckout(null)
                // Both preferences are cleared only on success, and the error branch leaves them
                // stored.
                viewModel.clientPreferences.setPendingPayment(null)
            }
            is NetworkResult.OnError -> {
                // The same message feeds both the UI error and the analytics failReason, so a
                // null message appears as null in both.
                val message: String? = result.message

                viewModel.mutablePaymentState.update {
                    it.copy(isLoading = false, errorMessage = message)
                }
                // The failure event carries the same fields as the success event except step and
                // failReason.
                val bdManager = FirebaseManagerV2.getBigDataManager()
                bdManager.sendOrderEvent(
                    step = "payment_failed",
                    totalPrice = viewModel.paymentUiState.value.orderItems?.cart?.totalAmountToBePaid,
                    orderCode = viewModel.paymentUiState.value.orderCode,
                    totalDiscount = viewModel.paymentUiState.value.orderItems?.cart?.totalDiscountToShowOnScreen,
                    shipmentPrice = viewModel.cartSummaries.value?.let { findCartSummary("ShipmentTotal", it) }
                        ?.summaryValue?.summaryValueRaw?.toFloat(),
                    failReason = message
                )
            }
        }
    }
}
