/*
 * Hosts the checkout flow in Compose and handles payment redirect intents. onCreate reads an
 * optional BigDataEventModel and a fast-delivery flag from the launching intent, then passes them
 * to CheckoutNavigation together with the activity-scoped PaymentOptionsViewModel. When a new
 * intent arrives with a data URI, its host picks the completion call made on that shared view
 * model: "gpsuccess" uses the orderId query parameter, and "ykb" parses ordercode from the raw URI
 * text. onDestroy clears two fields on the application instance.
 */
package com.telnedex.beymen.v2.presentation.checkout

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material.ExperimentalMaterialApi
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.v2.presentation.checkout.payment.PaymentOptionsViewModel
import com.telnedex.beymen.v2.presentation.ui.theme.BeymenAndroidTheme
import com.telnedex.beymen.v2.presentation.utils.navigation.checkout.BigDataEventModel
import com.telnedex.beymen.v2.presentation.utils.navigation.checkout.CheckoutNavigation
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CheckoutActivity : BaseActivityV2() {

    /**
     * Obtained through viewModels(), so the Compose tree and onNewIntent use the same instance,
     * and redirect results reach the screens already on display.
     */
    private val paymentOptionsViewModel: PaymentOptionsViewModel by viewModels()

    @ExperimentalMaterialApi
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bigDataEventModel = intent?.getParcelableExtra<BigDataEventModel>("bigDataEventModel")
        val isFastDeliveryUnavailable: Boolean = intent?.getBooleanExtra("isFastDeliveryUnavailable", false) ?: false
        setContent {
            BeymenAndroidTheme {
                CheckoutNavigation(
                    onBackPressed = {
                        this.onBackPressedDispatcher.onBackPressed()
                    },
                    paymentOptionsViewModel = paymentOptionsViewModel,
                    bigDataEventModel = bigDataEventModel,
                    isFastDeliveryUnavailable = isFastDeliveryUnavailable
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both fields live on the application instance, so they outlast this activity unless they
        // are reset here.
        BeymenApplication.instance.extras = null
        BeymenApplication.instance.garantiPaymentDTO = null
    }

    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        // Loading is turned on before the URI is inspected; a host other than the two handled
        // ones turns it off again.
        paymentOptionsViewModel.setLoading(true)
        if (newIntent.data != null) {
            when (newIntent.data?.host) {
                "gpsuccess" -> {
                    newIntent.data?.let { uri ->
                        val orderId = uri.getQueryParameter("orderId")
                        if (orderId != null){
                            // Anything from a "?" onward is dropped, so "123?x=1" becomes "123".
                            // If orderId is missing, no completion call is made and loading stays
                            // on.
                            paymentOptionsViewModel.completePayment(if(orderId.contains("?")) orderId.split("?")[0] else orderId)
                        }
                    }
                    // Clears action, data and flags on the activity's own intent, not on
                    // newIntent.
                    intent.apply {
                        action = ""
                        data = null
                        flags = 0
                    }
                }
                "ykb" -> {
                    newIntent.data?.let { uri ->
                        val data = uri.toString()
                        // Takes the value after "ordercode=" in the full URI string up to the next
                        // "&"; if the key is absent it is empty (the failure path), and a trailing
                        // "?..." is cut off.
                        val ordercode = data.substringAfter("ordercode=", "").substringBefore("&").run {
                            if(this.contains("?")) this.split("?")[0] else this
                        }
                        // For example, a URI ending in "ordercode=AB12&x=1" gives "AB12".
                        paymentOptionsViewModel.completeWorldPayment(ordercode)
                    }
                    intent.apply {
                        action = ""
                        data = null
                        flags = 0
                    }
                }
                else -> paymentOptionsViewModel.setLoading(false)
            }
        } else {
            // A new intent without data turns loading off right away.
            paymentOptionsViewModel.setLoading(false)
        }
    }
}
