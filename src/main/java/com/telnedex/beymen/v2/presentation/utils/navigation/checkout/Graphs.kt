package com.telnedex.beymen.v2.presentation.utils.navigation.checkout

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navigation
import com.telnedex.beymen.model.DeliveryToPaymentModel
import com.telnedex.beymen.v2.presentation.checkout.payment.PaymentOptionsViewModel
import com.telnedex.beymen.v2.presentation.checkout.savedcards.AddNewCardViewModel
import com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.DeliveryInformationViewModel
import com.telnedex.beymen.v2.presentation.utils.navigation.CustomNavType
import kotlin.reflect.typeOf

/** The delivery information graph of checkout, opening on the delivery information screen. */
fun NavGraphBuilder.deliveryInformationGraph(
    viewModel: DeliveryInformationViewModel,
    bigDataEventModel: BigDataEventModel?,
    isFastDeliveryUnavailable: Boolean,
    navController: NavController,
    onBackPressed: () -> Unit
) = navigation<DeliveryInformationScreenGraph>(
    startDestination = DeliveryInformationRoute,
    builder = GraphsDeliveryInformationGraphClosure(viewModel, bigDataEventModel, isFastDeliveryUnavailable, navController, onBackPressed)
)

/** The payment graph of checkout; its delivery model argument goes on to the payment options screen. */
fun NavGraphBuilder.paymentOptionsScreenGraph(
    navController: NavController,
    viewModel: AddNewCardViewModel,
    paymentOptionsViewModel: PaymentOptionsViewModel
) = navigation<PaymentOptionsScreenGraph>(
    startDestination = PaymentOptionsRoute::class,
    typeMap = mapOf(typeOf<DeliveryToPaymentModel?>() to CustomNavType.deliveryToPaymentModelNavType),
    builder = GraphsPaymentOptionsScreenGraphClosure(paymentOptionsViewModel, navController, viewModel)
)
