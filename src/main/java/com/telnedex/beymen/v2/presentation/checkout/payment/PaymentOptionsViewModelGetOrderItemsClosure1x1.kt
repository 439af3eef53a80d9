/*
 * Handles each cart result during payment: loading is ignored, an error stores its message, and a
 * success stores the cart in the payment state. After a success it derives, in order, the lowest
 * installment count, the items limited to a single installment, whether installments are offered,
 * and a delivery type for items sold by "beymen". Each derived value is read back from
 * mutablePaymentState.value after the previous update, so every step depends on the earlier
 * updates having been applied first.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment

import com.telnedex.beymen.model.responses.CartResponseModel
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.CheckOutAllBeymenProductsType
import kotlinx.coroutines.flow.update

internal class PaymentOptionsViewModelGetOrderItemsClosure1x1(
    private val viewModel: PaymentOptionsViewModel,
) : suspend (NetworkResult<CartResponseModel?>) -> Unit {

    override suspend fun invoke(result: NetworkResult<CartResponseModel?>) {

        // Loading changes nothing, so isLoading keeps whatever value it already had.
        if (result is NetworkResult.OnLoading)
            return
        if (result is NetworkResult.OnError) {
            viewModel.mutablePaymentState.update { currentState ->
                currentState.copy(isLoading = false, errorMessage = result.message)
            }
            return
        }
        // Reaching this point means the result is OnSuccess; the cast relies on the two returns
        // above.
        viewModel.mutablePaymentState.update { currentState ->
            currentState.copy(isLoading = false, errorMessage = null, orderItems = (result as NetworkResult.OnSuccess).data)
        }

        // Takes the smallest non-null installmentCount across all groups, so every product's
        // limit is respected; an empty cart or all-null counts yields 0.
        val selectedInstallmentCount =
            viewModel.mutablePaymentState.value.orderItems?.cart?.groupProducts?.flatMap { groupProductItemModel ->
                groupProductItemModel.productList.orEmpty()
            }?.mapNotNull { cartItemModel ->
                cartItemModel.installmentCount
            }?.minOrNull() ?: 0

        viewModel.mutablePaymentState.update { currentState ->
            currentState.copy(maxInstallmentCount = selectedInstallmentCount)
        }
        // Only items whose installmentCount is exactly 1 are collected; items with a null count
        // are left out.
        val cartItem1List =
            viewModel.mutablePaymentState.value.orderItems?.cart?.groupProducts?.flatMap { groupProductItemModel ->
                groupProductItemModel.productList.orEmpty()
            }?.filter { cartItemModel ->
                cartItemModel.installmentCount == 1
            } ?: emptyList()
        viewModel.mutablePaymentState.update { currentState ->
            currentState.copy(nonInstallmentOptionCartItemModelList = cartItem1List)
        }
        // This is true only when no single-installment item exists. For example, counts [6, 1, 3]
        // give maxInstallmentCount 1 and isInstallmentAvailable false.
        val showNonInstallmentOptionFlexRadioButton =
            viewModel.mutablePaymentState.value.nonInstallmentOptionCartItemModelList.isEmpty()
        viewModel.mutablePaymentState.update { currentState ->
            currentState.copy(isInstallmentAvailable = showNonInstallmentOptionFlexRadioButton)
        }
        val beymenCartItemList =
            viewModel.mutablePaymentState.value.orderItems?.cart?.groupProducts?.filter { groupProductItemModel ->
                groupProductItemModel.sellerCode.equals(
                    "beymen", ignoreCase = true
                )
            }?.flatMap { groupProductItemModel -> groupProductItemModel.productList.orEmpty() }
                ?: emptyList()
        val badgeTypeList =
            beymenCartItemList.map { cartItemModel -> cartItemModel.topDeliveryInformation?.badgeType }

        // An empty list, or one where every badge is FAST_DELIVERY, gives FAST_DELIVERY, even when
        // the cart has no "beymen" items at all. All QUICK_DELIVERY badges give QUICK_DELIVERY.
        // Any other list with at least one non-null badge, such as a FAST_DELIVERY badge alongside
        // a null one, gives DIFFERENT_DELIVERY. A list of only null badges gives ALL_STANDARD.
        val dedicatedBadgeType =
            if (badgeTypeList.isEmpty() || badgeTypeList.all { string -> string == CheckOutAllBeymenProductsType.FAST_DELIVERY.value }) {
                CheckOutAllBeymenProductsType.FAST_DELIVERY
            } else if (badgeTypeList.all { string -> string == CheckOutAllBeymenProductsType.QUICK_DELIVERY.value }) {
                CheckOutAllBeymenProductsType.QUICK_DELIVERY
            } else if (badgeTypeList.any { string -> string != null }) {
                CheckOutAllBeymenProductsType.DIFFERENT_DELIVERY
            } else {
                CheckOutAllBeymenProductsType.ALL_STANDARD
            }
        viewModel.mutablePaymentState.update { currentState ->
            currentState.copy(allBeymenProductsType = dedicatedBadgeType)
        }
    }
}
