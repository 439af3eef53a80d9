/*
 * Defines the basket navigation destinations as a sealed set of subclasses, each handing the base
 * a fixed route string or null. Two data classes carry nullable, serializable screen arguments,
 * and buildPath appends values to the route.
 */
package com.telnedex.beymen.v2.presentation.utils.navigation.basket

import com.telnedex.beymen.model.CartItemModel
import kotlinx.serialization.Serializable

@Serializable
sealed class ScreenBasket(
    val route: String?
) {
    // Serialize edilebilir veri sınıfları
    @Serializable
    data class NonInstallmentOptionScreen(
        val cartItemModelList: List<CartItemModel>? = null
    ) : ScreenBasket("non_installment_option_screen")

    @Serializable
    data class InstallmentOptionScreen(
        val installmentCount: Int? = null,
        val totalPrice: Double? = null
    ) : ScreenBasket("installment_option_screen")

    /**
     * A single shared instance, since this destination takes no arguments.
     */
    object OneCardScreen : ScreenBasket("one_card_screen")

    class BasketScreen protected constructor() : ScreenBasket(null)

    class CouponCodeScreen protected constructor() : ScreenBasket(null)

    class ShareBasketScreen protected constructor() : ScreenBasket(null)

    class PreviouslyAddedItemsScreen protected constructor() : ScreenBasket(null)

    class BeymenFastSelectCityScreen protected constructor() : ScreenBasket(null)

    /**
     * Adds each value after a slash, in order. For example, InstallmentOptionScreen with "3" and
     * "150.0" gives "installment_option_screen/3/150.0". With no values, it returns the route
     * alone.
     */
    fun buildPath(vararg params: String): String {
        val builder = StringBuilder()
        builder.append(route)
        for (p in params) {
            builder.append("/$p")
        }
        return builder.toString()
    }
}
