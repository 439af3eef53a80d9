/*
 * Turns each network result of the order-products request into view-model state. Loading and error
 * results only set the loading flag and message on deliveryToAddressState. A success stores the
 * cart and derives the rest from it: installment limits go into _installmentState, beymen delivery
 * and gift counts are packed into a CheckoutProductsProperties for _checkoutProducts, and a
 * badge-based delivery type goes back to deliveryToAddressState. Later steps read the cart back
 * through viewModel.getCartResponse() rather than from result.data, and one step reads
 * _installmentState back, so the order of the updates matters.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import com.telnedex.beymen.model.CartItemModel
import com.telnedex.beymen.model.responses.CartResponseModel
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import com.telnedex.beymen.v2.presentation.checkout.components.CheckoutProductsProperties
import kotlinx.coroutines.flow.update

/**
 * A suspend function object holding the view model. Each time it is invoked with a result, it
 * writes straight into the view model's state flows, including the underscore-prefixed ones.
 */
internal class DeliveryInformationViewModelGetOrderProductsClosure1x1(
    private val viewModel: DeliveryInformationViewModel
) : suspend (NetworkResult<*>) -> Unit {

    override suspend fun invoke(result: NetworkResult<*>) {
        when (result) {
            is NetworkResult.OnLoading -> {
                // Clearing errorMessage here removes a message left by an earlier failed attempt
                // while the new request runs.
                viewModel.deliveryToAddressState.update {
                    it.copy(
                        isLoading = true,
                        errorMessage = null
                    )
                }
            }
            is NetworkResult.OnError -> {
                viewModel.deliveryToAddressState.update {
                    it.copy(
                        isLoading = false,
                        errorMessage = result.message
                    )
                }
            }
            is NetworkResult.OnSuccess -> {
                viewModel.deliveryToAddressState.update {
                    it.copy(
                        isLoading = false,
                        errorMessage = null
                    )
                }
                // The cast accepts null but throws ClassCastException if data is a non-null object
                // of another type.
                viewModel.cartResponse.value = result.data as CartResponseModel?

                //Installment count taken from the cart items
                val maxInstallmentCount = viewModel.getCartResponse()?.cart?.groupProducts?.
                    flatMap { it.productList.orEmpty() }?.
                    mapNotNull { it.installmentCount }?.minOrNull()
                    ?: 0

                // This is the smallest non-null installmentCount across all groups, so every
                // product's limit is respected; it is 0 when no item has one.
                viewModel._installmentState.update {
                    it.copy(
                        maxInstallmentCount = maxInstallmentCount
                    )
                }

                // Only items whose installmentCount is exactly 1 land here. Null counts and counts
                // above 1 are left out.
                val nonInstallmentOptions = viewModel.getCartResponse()?.cart?.groupProducts?.
                    flatMap { it.productList.orEmpty() }?.
                    filter { it.installmentCount == 1 }
                    ?: emptyList()

                viewModel._installmentState.update {
                    it.copy(
                        nonInstallmentOptionCartItemModelList = nonInstallmentOptions
                    )
                }

                //if nonInstallmentOptionCartItemModelList is empty, installment is available
                val isInstallmentAvailable = viewModel._installmentState.value.nonInstallmentOptionCartItemModelList.isEmpty()
                // isInstallmentAvailable is read back from _installmentState, so this update must
                // come after the one above. For example, one item with installmentCount 1 makes
                // the list non-empty and the flag false.
                viewModel._installmentState.update {
                    it.copy(
                        isInstallmentAvailable = isInstallmentAvailable
                    )
                }

                val cart = viewModel.getCartResponse()?.cart

                // The seller code must equal "beymen" exactly here. The badge scan further down
                // compares it ignoring case.
                val beymenProducts = cart?.groupProducts?.
                    filter { it.sellerCode == "beymen" }?.
                    flatMap { it.productList.orEmpty() }

                val beymenGiftProducts = beymenProducts?.filter { it.isGift == true }

                // giftProducts covers gift items from every seller, not only beymen.
                val giftProducts = cart?.groupProducts?.
                    flatMap { it.productList.orEmpty() }?.
                    filter { it.isGift == true }

                // Helper lambda to determine if an item is a fast delivery item.
                val isFastDelivery: (CartItemModel) -> Boolean = {
                    val twentyFourHours = it.TwentyFourHoursCargoInformation
                    twentyFourHours?.available == true &&
                        (twentyFourHours.quantity ?: 0) > 0 &&
                        (twentyFourHours.quantity ?: 0) >= (it.quantity?.toInt() ?: 0)
                }

                // An item counts as fast only when 24-hour cargo is available and its stock covers
                // the whole item quantity. Stock 3 with quantity 2 qualifies, stock 2 with
                // quantity 3 does not, and stock 0 never does. A missing stock or quantity is
                // treated as 0.
                val beymenFastDeliveryProducts = beymenProducts?.filter(isFastDelivery)

                // Every beymen item falls into exactly one of the fast or classic lists.
                val beymenClassicDeliveryProducts = beymenProducts?.filter { !isFastDelivery(it) }

                // These counts sum item quantities, not list entries, so one line with quantity 3
                // adds 3. Each count stays null when the cart or its groups are null.
                val allBeymenProducts = beymenProducts?.sumOf { it.quantity?.toInt() ?: 0 }
                val beymenFastDeliveryProductCount = beymenFastDeliveryProducts?.sumOf { it.quantity?.toInt() ?: 0 }
                val beymenGiftPackageCount = beymenGiftProducts?.sumOf { it.quantity?.toInt() ?: 0 }
                val beymenGiftAndFastDeliveryProductCount = beymenFastDeliveryProducts?.filter { it.isGift == true }?.sumOf { it.quantity?.toInt() ?: 0 }
                val beymenClassicDeliveryTypeProductCount = beymenClassicDeliveryProducts?.sumOf { it.quantity?.toInt() ?: 0 }
                val beymenClassicGiftCount = beymenClassicDeliveryProducts?.filter { it.isGift == true }?.sumOf { it.quantity?.toInt() ?: 0 }
                // This counts groups, not units. Two groups that each hold a gift give 2, whatever
                // the quantities are, and beymen groups are included.
                val giftPackageCountForDifferentSeller = cart?.groupProducts?.count { groupProduct -> groupProduct.productList.orEmpty().any { it.isGift == true } }

                // The > 0 guard stops a missing selection from passing. With no cart both sides
                // are null and so equal, but null ?: 0 is not above 0.
                val isAllBeymenProductsFastDelivery = allBeymenProducts == beymenFastDeliveryProductCount &&
                    (beymenFastDeliveryProductCount ?: 0) > 0

                val isAllBeymenProductsGiftPackages = beymenGiftPackageCount == allBeymenProducts &&
                    (allBeymenProducts ?: 0) > 0

                // This is true when every fast unit is also a gift, for example 2 fast units that
                // are both gifts. It is false when there are no fast units.
                val isAllBeymenFastDeliveryProductsAndGiftPackages =
                    beymenGiftAndFastDeliveryProductCount == beymenFastDeliveryProductCount &&
                        (beymenFastDeliveryProductCount ?: 0) > 0

                // Checks if there's at least one fast delivery gift and one classic beymen gift
                val isFastDeliveryAndClassicBeymenGiftAvailable =
                    (beymenGiftAndFastDeliveryProductCount ?: 0) >= 1 && (beymenClassicGiftCount ?: 0) >= 1

                // Checks if there are both fast and classic delivery Beymen products
                val isHasMixDeliveryTypeBeymenProducts =
                    (beymenClassicDeliveryTypeProductCount ?: 0) >= 1 && (beymenFastDeliveryProductCount ?: 0) >= 1

                // Checks if there are no fast delivery Beymen products
                val isHasNotFastDeliveryBeymenProducts = beymenFastDeliveryProductCount != null && beymenFastDeliveryProductCount == 0

                // Flags indicating gift package eligibility
                val isSuitableForMultipleGiftPackage = cart?.isSuitableForMultipleGiftPackage
                val isMultipleGiftPackageAvailable = cart?.isMultipleGiftPackage

                // isHasNotFastDeliveryBeymenProducts is false, not true, when there is no cart,
                // because the null count fails its null check. The lists, counts and cart flags
                // are passed through as nullable values.
                val checkoutProductsProperties = CheckoutProductsProperties(
                    beymenProducts = beymenProducts,
                    giftProducts = giftProducts,
                    beymenGiftProducts = beymenGiftProducts,
                    allBeymenProductsCount = allBeymenProducts,
                    beymenFastDeliveryProductCount = beymenFastDeliveryProductCount,
                    beymenGiftPackageCount = beymenGiftPackageCount,
                    beymenGiftAndFastDeliveryProductCount = beymenGiftAndFastDeliveryProductCount,
                    beymenClassicDeliveryTypeProductCount = beymenClassicDeliveryTypeProductCount,
                    giftPackageCountForDifferentSeller = giftPackageCountForDifferentSeller,
                    isAllBeymenProductsFastDelivery = isAllBeymenProductsFastDelivery,
                    isAllBeymenProductsGiftPackages = isAllBeymenProductsGiftPackages,
                    isAllBeymenFastDeliveryProductsAndGiftPackages = isAllBeymenFastDeliveryProductsAndGiftPackages,
                    isFastDeliveryAndClassicBeymenGiftAvailable = isFastDeliveryAndClassicBeymenGiftAvailable,
                    isHasMixDeliveryTypeBeymenProducts = isHasMixDeliveryTypeBeymenProducts,
                    isHasNotFastDeliveryBeymenProducts = isHasNotFastDeliveryBeymenProducts,
                    isSuitableForMultipleGiftPackage = isSuitableForMultipleGiftPackage,
                    isMultipleGiftPackageAvailable = isMultipleGiftPackageAvailable
                )
                // The lambda ignores the old value, so the whole previous
                // CheckoutProductsProperties is replaced rather than copied.
                viewModel._checkoutProducts.update { checkoutProductsProperties }

                val beymenItems = viewModel.getCartResponse()?.cart?.groupProducts
                    ?.filter { it.sellerCode.equals("beymen", ignoreCase = true) }
                    ?.flatMap { it.productList.orEmpty() }
                    ?: emptyList()
                // This holds each beymen item's badge type, including null for items without top
                // delivery information.
                val isAllSameDelivery = beymenItems.map { it.topDeliveryInformation?.badgeType }
                // The order of the branches decides ties. On an empty list every all() is true, so
                // a cart with no beymen items yields FAST_DELIVERY. Badges that mix any non-null
                // value with others fall to DIFFERENT_DELIVERY.
                val allBeymenProductsType = when {
                    isAllSameDelivery.all { it == CheckOutAllBeymenProductsType.FAST_DELIVERY.value } ->
                        CheckOutAllBeymenProductsType.FAST_DELIVERY
                    isAllSameDelivery.all { it == CheckOutAllBeymenProductsType.QUICK_DELIVERY.value } ->
                        CheckOutAllBeymenProductsType.QUICK_DELIVERY
                    isAllSameDelivery.any { it != null } ->
                        CheckOutAllBeymenProductsType.DIFFERENT_DELIVERY
                    else -> CheckOutAllBeymenProductsType.ALL_STANDARD
                }

                // This runs after the earlier update in this branch has already cleared the
                // loading and error fields, so it copies only the new delivery type.
                viewModel.deliveryToAddressState.update {
                    it.copy(
                        allBeymenProductsType = allBeymenProductsType
                    )
                }
            }
        }
    }
}
