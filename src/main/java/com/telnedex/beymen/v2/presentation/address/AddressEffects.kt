/*
 * Collects one-off UI effects from the add-address view model and reacts to two of them. An
 * availability-error effect opens a dialog that offers the invalid-address text and a route to the
 * available-locations screen. An add-address effect writes the form state into the shared address
 * model. It then submits the model through the view model only if the validation flag for the
 * current login state and invoice type is false. All other effects are ignored.
 */
package com.telnedex.beymen.v2.presentation.address

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.v2.presentation.address.util.AddAddressUiEffect
import com.telnedex.beymen.v2.presentation.address.util.InvoiceType
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

internal suspend fun collectAddressEffects(
    viewModel: AddAddressViewModelV2,
    activityContext: Context,
    isReturned: Boolean,
    returnFromHomeInvalidAddressText: String,
    onNavigateAvailableLocation: () -> Unit,
    addressModel: MutableState<AddressModel>
) {
    // collect suspends, so this returns only when the flow ends or the coroutine is cancelled.
    viewModel.uiEffectFlow.collect { effect ->
        when (effect) {

            is AddAddressUiEffect.ShowErrorAvailableBottomSheet -> {
                ComposableDialogManager.show(
                    context = activityContext,
                    content = { AddressScreenAddressScreenClosure5x3x1x1(
                        returnFromHomeInvalidAddressText, onNavigateAvailableLocation, viewModel
                    ).invoke() }
                )
            }

            is AddAddressUiEffect.AddNewAddress -> {
                // apply mutates the object already held in the MutableState rather than assigning
                // a new one, so model is that same instance with the form values written in.
                val model = addressModel.value.apply {
                    addressDescription = viewModel.addressTitle.value
                    addressText = viewModel.addressLine.value
                    countryID = "1"
                    defaultBillingAddress = true
                    defaultDeliveryAddress = true
                    cityID = viewModel.city.value.value
                    cityName = viewModel.city.value.text
                    districtID = viewModel.district.value.value
                    districtName = viewModel.district.value.text
                    // The neighborhood key is held as text in the selection, so a non-numeric or
                    // null key becomes a null neighborhoodID.
                    neighborhoodID = viewModel.neighborhood.value.value?.toIntOrNull()
                    neighborhoodName = viewModel.neighborhood.value.text
                    isFavorite = viewModel.favorite.value
                    isCityActive = true
                    phone = viewModel.phone.value
                    // A logged-in user's stored email is used over the form field; only guests
                    // supply it through the email input.
                    email = if (BeymenApplication.clientPreferences.user == null) viewModel.email.value else BeymenApplication.clientPreferences.user?.email
                    // Individual invoices carry the full name and identity number and clear the
                    // tax fields. Corporate ones carry the company name and tax details and clear
                    // citizenID. Any other type leaves those fields as they were.
                    when (viewModel.invoiceType.value) {
                        InvoiceType.INDIVIDUAL -> {
                            name = viewModel.fullName.value
                            taxOffice = null
                            taxNo = null
                            citizenID = viewModel.identityNumber.value
                        }

                        InvoiceType.CORPORATE -> {
                            name = viewModel.companyName.value
                            taxOffice = viewModel.taxOffice.value
                            taxNo = viewModel.taxNumber.value
                            citizenID = null
                        }

                        else -> Unit
                    }
                }

                // Submission is gated by one of four validation flags, picked by login state and
                // invoice type; with any other invoice type nothing is sent.
                if (BeymenApplication.clientPreferences.user != null) {
                    when (viewModel.invoiceType.value) {
                        InvoiceType.INDIVIDUAL -> {
                            if (!viewModel.isLoginIndividualValidationError.value) viewModel.addNewAddress(model, isReturned)
                        }

                        InvoiceType.CORPORATE -> {
                            if (!viewModel.isCorporateValidationError.value) viewModel.addNewAddress(model, isReturned)
                        }

                        else -> Unit
                    }
                } else {
                    when (viewModel.invoiceType.value) {
                        InvoiceType.INDIVIDUAL -> {
                            if (!viewModel.isGuestIndividualValidationError.value) viewModel.addNewAddress(model, isReturned)
                        }

                        InvoiceType.CORPORATE -> {
                            if (!viewModel.isGuestCorporateValidationError.value) viewModel.addNewAddress(model, isReturned)
                        }

                        else -> Unit
                    }
                }
            }

            // Editing is handled by the edit screen's own collector.
            else -> Unit
        }
    }
}
