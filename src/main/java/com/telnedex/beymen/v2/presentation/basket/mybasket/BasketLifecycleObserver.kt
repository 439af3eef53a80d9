/*
 * On every resume of the observed lifecycle, reloads same-day delivery status, basket data and
 * global settings, then stores the current bottom navigation item.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.telnedex.beymen.BeymenApplication

class BasketLifecycleObserver(
    private val viewModel: BasketViewModel
) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        // Any non-null token counts as logged in.
        val isLoggedIn = BeymenApplication.clientPreferences.loginToken != null

        viewModel.getSameDayDeliveryStatus(isLoggedIn)

        viewModel.loadBasketData()

        viewModel.getGlobalSettings()

        viewModel.clientPreferences.putString("CurrentBottomNavItem", "Sepet")
    }
}
