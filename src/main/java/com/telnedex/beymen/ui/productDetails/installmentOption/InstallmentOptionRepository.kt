/*
 * Runs the cart factory's installment-info request inside safeApiCall, and returns safeApiCall's
 * result to the view model.
 */
package com.telnedex.beymen.ui.productDetails.installmentOption

import com.telnedex.beymen.data.remote.factories.CartFactory
import com.telnedex.beymen.data.safeApiCall

class InstallmentOptionRepository(private val cartFactory: CartFactory) {

    suspend fun getInstallmentOption(price: Double, installmentCount: Int) =
            safeApiCall { cartFactory.getInstallmentInfo(price, installmentCount) }
}
