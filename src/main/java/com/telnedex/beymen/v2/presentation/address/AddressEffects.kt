package com.telnedex.beymen.v2.presentation.address

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.v2.presentation.address.util.AddAddressUiEffect
import com.telnedex.beymen.v2.presentation.address.util.InvoiceType
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

/**
 * Suspends for as long as uiEffects keeps emitting, so it has to run in a coroutine scoped to the
 * screen.
 */
internal suspend fun collectAddressEffects(
    viewModel: AddAddressViewModelV2,
    activityContext: Context,
    isReturned: Boolean,
    returnFromHomeInvalidAddressText: String,
    onNavigateAvailableLocation: () -> Unit,
    addressModel: MutableState<AddressModel>
) {
    viewModel.uiEffects.collect { effect ->
        when (effect) {

            is AddAddressUiEffect.ShowErrorAvailableBottomSheet -> {
                // The sheet always shows the fixed returnFromHomeInvalidAddressText and takes no
                // message from the effect itself.
                ComposableDialogManager.show(context = activityContext, content = { dialog ->
                    AddressErrorSheetContent(
                        errorMessage = returnFromHomeInvalidAddressText,
                        onNavigateAvailableLocation = onNavigateAvailableLocation,
                        onDismissRequest = viewModel::invokeDismissError
                    )
                })
            }

            is AddAddressUiEffect.AddNewAddress -> {
                // apply changes the AddressModel held in addressModel directly, so whatever reads
                // addressModel.value also sees these form values.
                val model = addressModel.value.apply {
                    setAddressDescription(viewModel.addressDescription.value)
                    setAddressText(viewModel.addressText.value)
                    countryID = "1"
                    isDefaultBillingAddress = true
                    isDefaultDeliveryAddress = true
                    cityID = viewModel.city.value
                    cityName = viewModel.city.text
                    districtID = viewModel.district.value
                    districtName = viewModel.district.text
                    neighborhoodID = viewModel.neighborhood.value?.toIntOrNull()
                    neighborhoodName = viewModel.neighborhood.text
                    isFavorite = viewModel.favorite.value
                    isCityActive = true
                    setPhone(viewModel.phone.value)
                    // A logged-in user's stored email takes priority over the form's email field,
                    // which only guests fill in.
                    setEmail(if (BeymenApplication.clientPreferences.user == null) viewModel.email.value else BeymenApplication.clientPreferences.user.email)
                    // Each invoice type clears the other type's fields, so a model never carries
                    // both citizen and tax data. Any other type leaves those fields unchanged.
                    when (viewModel.invoiceType) {
                        InvoiceType.INDIVIDUAL -> {
                            name = viewModel.individualName.value
                            taxOffice = null
                            taxNo = null
                            citizenID = viewModel.citizenId.value
                        }

                        InvoiceType.CORPORATE -> {
                            name = viewModel.corporateName.value
                            taxOffice = viewModel.taxOffice.value
                            taxNo = viewModel.taxNumber.value
                            citizenID = null
                        }

                        else -> Unit
                    }
                }

                // The save goes ahead only when the saved flag for this user kind and invoice type
                // is false. If the flag is true, nothing is sent.
                if (BeymenApplication.clientPreferences.user != null) {
                    when (viewModel.invoiceType) {
                        InvoiceType.INDIVIDUAL -> {
                            if (!viewModel.individualSavedUser.value) viewModel.saveAddress(model, isReturned)
                        }

                        InvoiceType.CORPORATE -> {
                            if (!viewModel.corporateSavedUser.value) viewModel.saveAddress(model, isReturned)
                        }

                        else -> Unit
                    }
                } else {
                    when (viewModel.invoiceType) {
                        InvoiceType.INDIVIDUAL -> {
                            if (!viewModel.individualSavedGuest.value) viewModel.saveAddress(model, isReturned)
                        }

                        InvoiceType.CORPORATE -> {
                            if (!viewModel.corporateSavedGuest.value) viewModel.saveAddress(model, isReturned)
                        }

                        else -> Unit
                    }
                }
            }
        }
    }
}
