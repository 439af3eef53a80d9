package com.telnedex.beymen.v2.presentation.address

import android.content.Context
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.v2.presentation.address.util.AddAddressUiEffect
import com.telnedex.beymen.v2.presentation.address.util.InvoiceType
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the view model's one-shot effects for as long as the launching scope lives; each effect
 * is handled in the order it arrives.
 */
internal class EditAddressScreenEditAddressScreenClosure7x3(
    private val viewModel: EditAddressViewModel,
    private val activityContext: Context,
    private val isReturned: Boolean,
    private val returnFromHomeInvalidAddressText: String,
    private val onNavigateAvailableLocation: () -> Unit,
    private val addressModel: AddressModel?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collect never returns on its own, so this suspends until the scope is cancelled.
        viewModel.effects.collect { effect ->
            when (effect) {
                is AddAddressUiEffect.ShowErrorAvailableBottomSheet -> {
                    ComposableDialogManager.show(
                        activityContext,
                        content = EditAddressScreenEditAddressScreenClosure7x3x1x1(
                            returnFromHomeInvalidAddressText,
                            onNavigateAvailableLocation,
                            viewModel,
                        )
                    )
                }

                is AddAddressUiEffect.EditAddress -> {
                    // A fresh model is built on every edit, so any field not set below keeps its
                    // default.
                    val model = AddressModel()
                    // The token and ID are copied only when the original address has a token;
                    // without one, both stay at their defaults.
                    addressModel?.let { address ->
                        address.token?.let {
                            model.token = it
                            model.ID = address.ID
                        }
                    }
                    model.email = addressModel?.email
                    model.addressDescription = viewModel.addressTitle.value
                    model.addressText = viewModel.addressText.value
                    model.countryID = "1"
                    model.defaultBillingAddress = true
                    model.defaultDeliveryAddress = true
                    model.cityID = viewModel.getCity().value
                    model.cityName = viewModel.getCity().text
                    model.districtID = viewModel.getDistrict().value
                    model.districtName = viewModel.getDistrict().text
                    model.neighborhoodID = viewModel.getNeighborhood().value?.toIntOrNull()
                    model.neighborhoodName = viewModel.getNeighborhood().text
                    model.favorite = viewModel.isProcessing.value
                    model.phone = viewModel.phoneNumber.value
                    model.phoneIv = addressModel?.phoneIv

                    // For a guest the typed mail address replaces the email from the original
                    // address.
                    if (BeymenApplication.getClientPreferences().getUser() == null) {
                        // Guest mode
                        model.email = viewModel.mailAddress.value
                    }

                    // For an invoice type other than these two, name, tax and citizen fields are
                    // left at their defaults.
                    when (viewModel.getInvoiceType()) {
                        InvoiceType.INDIVIDUAL -> {
                            // Individual invoices clear the tax fields so corporate values typed
                            // earlier are not sent.
                            model.name = viewModel.nameSurname.value
                            model.taxOffice = null
                            model.taxNo = null
                            model.citizenID = viewModel.tcNo.value
                        }

                        InvoiceType.CORPORATE -> {
                            // Corporate invoices clear citizenID; taxNo comes from taxOrTcNo, not
                            // tcNo.
                            model.name = viewModel.companyName.value
                            model.taxOffice = viewModel.taxOffice.value
                            model.taxNo = viewModel.taxOrTcNo.value
                            model.citizenID = null
                        }

                        else -> {}
                    }

                    // Must run before the error flags below are read, or they reflect the previous
                    // input.
                    viewModel.validateForm()

                    // Login and guest use separate validation flags; editAddress runs only when
                    // the flag for the current mode and invoice type is false.
                    BeymenApplication.getClientPreferences().getUser()?.let {
                        // Login mode
                        when (viewModel.getInvoiceType()) {
                            InvoiceType.INDIVIDUAL -> if (!viewModel.isLoginIndividualValidationError.value) {
                                viewModel.editAddress(
                                    address = model,
                                    isReturned = isReturned
                                )
                            }

                            InvoiceType.CORPORATE -> if (!viewModel.isCorporateValidationError.value) {
                                viewModel.editAddress(
                                    address = model,
                                    isReturned = isReturned
                                )
                            }

                            else -> {}
                        }
                    } ?: run {
                        // Guest mode
                        when (viewModel.getInvoiceType()) {
                            InvoiceType.INDIVIDUAL -> if (!viewModel.isGuestIndividualValidationError.value) {
                                viewModel.editAddress(
                                    address = model,
                                    isReturned = isReturned
                                )
                            }

                            InvoiceType.CORPORATE -> if (!viewModel.isGuestCorporateValidationError.value) {
                                viewModel.editAddress(
                                    address = model,
                                    isReturned = isReturned
                                )
                            }

                            else -> {}
                        }
                    }
                }
            }
        }
    }
}
