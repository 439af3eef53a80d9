/*
 * Reports a page view for the "/paymentmethod" path to the app's analytics. It sends the current
 * user and user property from client preferences and the app's stored page-view source, and leaves
 * the five middle text fields blank.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.model.FireBasePageViewModel
import kotlinx.coroutines.CoroutineScope

internal class PaymentOptionsScreenPaymentOptionsScreenClosure9x1x1 : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        BeymenApplication.analyticsV2.trackPageView(
            FireBasePageViewModel(
                "/paymentmethod",
                BeymenApplication.getClientPreferences().getUser(),
                BeymenApplication.getClientPreferences().getUserProperty(),
                "",
                "",
                "",
                "",
                "",
                BeymenApplication.pageViewSource
            )
        )
    }
}
