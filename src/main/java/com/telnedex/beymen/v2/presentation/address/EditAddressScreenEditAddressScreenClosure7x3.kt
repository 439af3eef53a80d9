/*
 * Collects the view model's effect stream for as long as the calling coroutine runs, and reacts to
 * two effects while ignoring all others. An availability-error effect opens a dialog. An edit
 * effect builds a new AddressModel from the current form fields and a few fields of the original
 * address. It then runs validateForm and submits through editAddress only when the error flag for
 * the current user mode and invoice type is false. Whether a user is stored in client preferences
 * decides both which email is used and which error flag is checked.
 */
package com.telnedex.beymen.v2.presentation.address

import android.content.Context
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.v2.presentation.address.util.AddAddressUiEffect
import com.telnedex.beymen.v2.presentation.address.util.InvoiceType
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager
import kotlinx.coroutines.CoroutineScope

internal class EditAddressScreenEditAddressScreenClosure7x3(
    private val viewModel: EditAddressViewModel,
    private val activityContext: Context,
    private val isReturned: Boolean,
    private val returnFromHomeInvalidAddressText: String,
    private val onNavigateAvailableLocation: () -> Unit,
    private val addressModel: AddressModel?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends here until the flow ends or the coroutine is cancelled; each effect is
        // handled fully before the next one is taken.
        viewModel.effects.collect { effect ->
            when (effect) {
                is AddAddressUiEffect.ShowErrorAvailableBottomSheet -> {
                    // The dialog content gets the invalid-address text, the navigation callback
                    // and the view model.
                    ComposableDialogManager.show(
                        activityContext,
                        content = { EditAddressScreenEditAddressScreenClosure7x3x1x1(
                            returnFromHomeInvalidAddressText,
                            onNavigateAvailableLocation,
                            viewModel,
                        ).invoke() }
                    )
                }

                is AddAddressUiEffect.EditAddress -> {
                    // A new model is filled in rather than the passed addressModel, so the
                    // original object is not written to here.
                    val model = AddressModel()
                    // Token and ID are copied together, and only when the original has a non-null
                    // token: an address with token "t" and ID 5 passes both, while a null token
                    // passes neither.
                    addressModel?.let { address ->
                        address.token?.let {
                            model.token = it
                            model.ID = address.ID
                        }
                    }
                    // The original email is the default; guest mode replaces it below with the
                    // typed mail address.
                    model.email = addressModel?.email
                    model.addressDescription = viewModel.addressTitle
                    model.addressText = viewModel.addressText
                    // Country ID is fixed to "1" on every edit.
                    model.countryID = "1"
                    model.defaultBillingAddress = true
                    model.defaultDeliveryAddress = true
                    model.cityID = viewModel.city.value
                    model.cityName = viewModel.city.text
                    model.districtID = viewModel.district.value
                    model.districtName = viewModel.district.text
                    // A non-numeric or null neighborhood value becomes null, for example "12"
                    // gives 12 and "abc" gives null.
                    model.neighborhoodID = viewModel.neighborhood.value?.toIntOrNull()
                    model.neighborhoodName = viewModel.neighborhood.text
                    model.isFavorite = viewModel.isProcessing.value
                    model.phone = viewModel.phoneNumber
                    // phoneIv is carried over from the original address, not taken from the form.
                    model.phoneIv = addressModel?.phoneIv

                    // No stored user means guest mode.
                    if (BeymenApplication.getClientPreferences().getUser() == null) {
                        // Guest mode
                        model.email = viewModel.mailAddress
                    }

                    // Individual invoices use the name and citizen ID and null both tax fields;
                    // corporate invoices use the company name and tax fields and null the citizen
                    // ID; any other type leaves these fields as the new model has them.
                    when (viewModel.invoiceType) {
                        InvoiceType.INDIVIDUAL -> {
                            model.name = viewModel.nameSurname
                            model.taxOffice = null
                            model.taxNo = null
                            model.citizenID = viewModel.tcNo
                        }

                        InvoiceType.CORPORATE -> {
                            model.name = viewModel.companyName
                            model.taxOffice = viewModel.taxOffice
                            model.taxNo = viewModel.taxOrTcNo
                            model.citizenID = null
                        }

                        else -> {}
                    }

                    // validateForm runs before any error flag is read below, so those checks see
                    // whatever it sets.
                    viewModel.validateForm()

                    // The stored user is read again; its presence picks the login flags, its
                    // absence the guest flags, and any other invoice type submits nothing.
                    BeymenApplication.getClientPreferences().getUser()?.let {
                        // Login mode
                        when (viewModel.invoiceType) {
                            InvoiceType.INDIVIDUAL -> if (!viewModel.isLoginIndividualValidationError) {
                                viewModel.editAddress(
                                    address = model,
                                    isReturned = isReturned
                                )
                            }

                            InvoiceType.CORPORATE -> if (!viewModel.isCorporateValidationError) {
                                viewModel.editAddress(
                                    address = model,
                                    isReturned = isReturned
                                )
                            }

                            else -> {}
                        }
                    } ?: run {
                        // Guest mode
                        when (viewModel.invoiceType) {
                            InvoiceType.INDIVIDUAL -> if (!viewModel.isGuestIndividualValidationError) {
                                viewModel.editAddress(
                                    address = model,
                                    isReturned = isReturned
                                )
                            }

                            InvoiceType.CORPORATE -> if (!viewModel.isGuestCorporateValidationError) {
                                viewModel.editAddress(
                                    address = model,
                                    isReturned = isReturned
                                )
                            }

                            else -> {}
                        }
                    }
                }

                else -> {}
            }
        }
    }
}
