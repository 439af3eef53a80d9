/*
 * Sets up the GarantiPay payment screen, passing PaymentMethodTypes.GarantiPayment to
 * BasePaymentViewModel. Its state starts as a default GarantiPayUiState.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment.garantipay

import com.telnedex.beymen.payment.PaymentMethodTypes
import com.telnedex.beymen.utils.ClientPreferences
import com.telnedex.beymen.v2.data.repository.PaymentOptionsRepositoryImpl
import com.telnedex.beymen.v2.presentation.checkout.payment.BasePaymentViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class GarantiPayViewModel @Inject constructor(
    paymentRepository: PaymentOptionsRepositoryImpl,
    clientPreferences: ClientPreferences
) : BasePaymentViewModel(PaymentMethodTypes.GarantiPayment) {

    /**
     * Only this class can write the state; observers see the read-only uiState view of the same
     * flow.
     */
    private val mutableUiState = MutableStateFlow(GarantiPayUiState())
    val uiState: StateFlow<GarantiPayUiState> = mutableUiState.asStateFlow()
}
