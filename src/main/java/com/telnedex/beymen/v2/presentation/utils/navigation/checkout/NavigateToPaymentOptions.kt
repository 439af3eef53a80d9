/*
 * Navigates to the payment options graph with the given delivery model; a null model is passed
 * unchanged as the route's argument.
 */
package com.telnedex.beymen.v2.presentation.utils.navigation.checkout

import androidx.navigation.NavController
import com.telnedex.beymen.model.DeliveryToPaymentModel

class NavigateToPaymentOptions(private val navController: NavController) : (DeliveryToPaymentModel?) -> Unit {
    override operator fun invoke(paymentScreenGraph: DeliveryToPaymentModel?) {
        navController.navigate(route = PaymentOptionsScreenGraph(deliveryToPaymentModel = paymentScreenGraph))
    }
}
