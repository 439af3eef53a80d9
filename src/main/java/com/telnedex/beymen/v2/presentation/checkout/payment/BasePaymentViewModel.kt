package com.telnedex.beymen.v2.presentation.checkout.payment

import androidx.lifecycle.ViewModel
import com.telnedex.beymen.payment.PaymentMethodTypes

/**
 * Base of the view models of the checkout payment tabs; each one is tied to the payment method
 * it pays with.
 */
abstract class BasePaymentViewModel(val paymentMethodTypes: PaymentMethodTypes) : ViewModel()
