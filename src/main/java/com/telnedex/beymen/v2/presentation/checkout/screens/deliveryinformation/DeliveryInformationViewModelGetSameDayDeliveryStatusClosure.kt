/*
 * Subscribes to the same-day delivery status flow and writes each result into the
 * delivery-to-address state. On success it combines the server's active flag with two stored
 * client preferences (a chosen fast city and the select-city switch) and the constructor's
 * unavailability flag. From these it derives the fast delivery toggle, the unavailable
 * notification and the notification's source. When fast delivery is active it also launches a
 * separate coroutine to fetch the available fast locations, then saves the toggle value back to
 * preferences.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Loads the same-day delivery status and derives the fast delivery toggle and notification state from it.
 */
internal class DeliveryInformationViewModelGetSameDayDeliveryStatusClosure(
    private val viewModel: DeliveryInformationViewModel,
    private val isFastDeliveryUnavailable: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fastRepository.getSameDayDeliveryStatus().collectLatest { result ->
            when (result) {
                is NetworkResult.OnLoading -> {
                    // Loading only clears the previous error and leaves the isLoading flag as it
                    // is.
                    viewModel.deliveryToAddressState.update { it.copy(errorMessage = null) }
                }
                is NetworkResult.OnSuccess -> {
                    viewModel.deliveryToAddressState.update { it.copy(errorMessage = null) }
                    // A missing payload or a null flag counts as inactive, because the next checks
                    // require it to equal true.
                    val enabled = result.data?.isActive
                    val preferences = BeymenApplication.getClientPreferences()
                    val hasFastSelectedCity = preferences.getFastSelectedCity() != null
                    val isFastSelectCityOn = preferences.getFastSelectCityOn()
                    val isBeymenFastActive = enabled == true && hasFastSelectedCity
                    val isFastReady = isBeymenFastActive && isFastSelectCityOn
                    // For example, if fast delivery is ready and the constructor flag is true, the
                    // toggle is off and the notification is shown with source INITIAL.
                    val isAvailableFast = isFastReady && !isFastDeliveryUnavailable
                    val showFastDeliveryNotification = isFastReady && isFastDeliveryUnavailable
                    if (isBeymenFastActive) {
                        // The launch returns at once, so the state update below runs without
                        // waiting for the locations to arrive.
                        viewModel.viewModelScope.launch(
                            block = DeliveryInformationViewModelFetchFastAvailableLocationsClosure(viewModel)
                        )
                    }

                    viewModel.deliveryToAddressState.update { state ->
                        state.copy(
                            isCheckedBeymenFastToggle = isAvailableFast,
                            isBeymenFastActive = isBeymenFastActive,
                            isFastDeliveryUnavailable = isFastDeliveryUnavailable,
                            isShowFastDeliveryUnavailableNotification = showFastDeliveryNotification,
                            fastDeliveryNotificationSource = if (showFastDeliveryNotification) {
                                FastDeliveryNotificationSource.INITIAL
                            } else {
                                FastDeliveryNotificationSource.NONE
                            }
                        )
                    }
                    // The toggle is saved as the string "true" or "false".
                    BeymenApplication.getClientPreferences().setCheckOutToggleSelectModel(isAvailableFast.toString())
                }
                is NetworkResult.OnError -> {
                    // Errors set only the message and leave the toggle and fast fields from any
                    // earlier success.
                    viewModel.deliveryToAddressState.update { it.copy(errorMessage = result.message) }
                }
            }
        }
    }
}
