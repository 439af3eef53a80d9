/*
 * Renders a selectable list of saved addresses with a header and a fixed "select address" button,
 * and hands the chosen address back through callbacks. Each start of the lifecycle reloads the
 * list, either for the signed-in user or for the guest. Whenever the list arrives, the current
 * selection is rebound to the matching entry. The selection lives in one local state object that
 * the per-row composable reads and writes, so rows and the button stay in step. Success messages
 * can come from three places: stored preferences (two paths) or the view model state. Each is
 * cleared after it is shown, so it appears only once.
 */
package com.telnedex.beymen.v2.presentation.ui.sheets.address

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.v2.analytics.FirebaseManagerV2
import com.telnedex.beymen.v2.presentation.ui.components.BeymenLoadingDialog
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupData
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupTypes
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.MultipleComposeDialogManager
import com.telnedex.beymen.v2.presentation.utils.navigation.checkout.BigDataEventModel
import com.telnedex.beymen.v2.presentation.utils.showPopupInSnackbar
import com.telnedex.beymen.v2.presentation.utils.toUpperCaseTurkish
import kotlinx.coroutines.flow.update

@Composable
fun AddressSheet(
    title: String = stringResource(R.string.shipping_address2),
    addressType: AddressType,
    bigDataEventModel: BigDataEventModel? = null,
    initialSelectedAddress: AddressModel? = null,
    isNewAddress: Boolean = false,
    isReturned: Boolean = false,
    isShowInfoDescription: Boolean = false,
    showAddAddressBottomSheetNotification: Boolean? = false,
    infoDescription: String? =  null,
    viewModel: AddressViewModelV2 = hiltViewModel(),
    onSelectAddressClick: (AddressModel) -> Unit,
    onAddressSelected: (AddressModel?) -> Unit = {},
    isFromCheckoutFastDelivery: Boolean = false,
    isFastLocationSameAsSelected: Boolean = false,
    onAddNewAddressClick: () -> Unit = {},
    onEditClick: (AddressModel) -> Unit = {}
) {
    val context = LocalContext.current
    val view = LocalView.current
    val density = LocalDensity.current
    // The State object itself is kept, not just its value, so it can be passed into each row
    // composable, which reads the live state from it.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val state by uiState
    val listState = rememberLazyListState()
    // Held as a MutableState so the same instance can be handed to the rows. `selectedAddress`
    // below delegates to it, so a selection made in a row also updates the button's enabled check.
    val selectedAddressState = remember { mutableStateOf(initialSelectedAddress) }
    var selectedAddress by selectedAddressState
    var topLazyColumnPadding by remember { mutableStateOf(0.dp) }

    // A null isCityActive does not count as inactive; only an explicit false on a shipping sheet
    // does.
    val isCityInactiveForShipping =
        selectedAddress?.isCityActive == false && addressType == AddressType.SHIPPING
    // For example, with the flag on and a description given, the card still hides once a shipping
    // address in an inactive city is selected.
    val shouldShowInfoCard = isShowInfoDescription && infoDescription != null && !isCityInactiveForShipping

    // Runs on every ON_START, not just the first, so returning to the sheet, for example after
    // adding an address, fetches a fresh list.
    LifecycleEventEffect(Lifecycle.Event.ON_START) {
        if (BeymenApplication.clientPreferences.user != null) {
            viewModel.getAddressList(isReturned)
        } else {
            viewModel.getGuestAddress()
        }

        if (bigDataEventModel != null)
            FirebaseManagerV2.getBigDataManager().sendOrderEvent(
                "address_view",
                bigDataEventModel.cartId,
                bigDataEventModel.orderNumber,
                bigDataEventModel.totalPrice,
                bigDataEventModel.discount,
                null,
            )
    }

    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { }

    val clientPreferences = BeymenApplication.clientPreferences
    // Read from preferences on every recomposition; both effects below clear it after showing it,
    // so it is not shown again.
    val successMessage = clientPreferences.getString("successMessage")

    // Keyed on the flag, so it re-runs only when the caller changes it. Clearing the stored
    // message keeps a later start from repeating the popup.
    LaunchedEffect(key1 = showAddAddressBottomSheetNotification) {
        if (!successMessage.isNullOrEmpty() && showAddAddressBottomSheetNotification == true) {
            showPopupInSnackbar(
                context,
                view, BeymenPopupData(
                    type = BeymenPopupTypes.SUCCESS,
                    message = successMessage
                )
            )
            clientPreferences.setSuccessMessage(null)
        }
    }

    // Also runs on first composition, so the parent is told the initial selection (possibly null)
    // right away and again whenever it passes a different address.
    LaunchedEffect(initialSelectedAddress) {
        selectedAddress = initialSelectedAddress
        onAddressSelected.invoke(selectedAddress)
    }

    // Re-runs each time a new list instance arrives. If the list is null, the index falls back to
    // 0, so the first branch scrolls to the top. For a list of 3 with the initial address at index
    // 2, it scrolls to item 2 and the reset below is skipped. If the initial address is absent,
    // indexOf gives -1, so a new-address sheet selects the last entry and the list returns to 0.
    LaunchedEffect(state.addressList) {
        if (initialSelectedAddress != null &&
            (state.addressList?.indexOf(initialSelectedAddress) ?: 0) >= 0
        ) {
            listState.scrollToItem(state.addressList?.indexOf(initialSelectedAddress) ?: 0)
        } else if (isNewAddress) {
            selectedAddress = state.addressList?.lastOrNull()
        }

        // Runs after the branch above and returns the list to the top only when it did not just
        // scroll to the initial address.
        if (initialSelectedAddress == null || (state.addressList?.indexOf(initialSelectedAddress) ?: 0) < 0) listState.scrollToItem(0)
        // Swaps the selection for the entry with the same id in the fresh list; if no entry
        // matches, the selection becomes null and the button disables.
        selectedAddress = state.addressList?.find { it.id == selectedAddress?.id }

        // A second, preference-driven path for the same stored message; it also clears the boolean
        // so the popup is not repeated on the next list load.
        if (!successMessage.isNullOrEmpty() && clientPreferences.getBoolean("showNotificationAddressBottomSheet")) {
            showPopupInSnackbar(
                context,
                view, BeymenPopupData(
                    type = BeymenPopupTypes.SUCCESS,
                    message = successMessage
                )
            )
            clientPreferences.setSuccessMessage(null)
            clientPreferences.putBoolean(
                "showNotificationAddressBottomSheet",
                false
            )
        }
    }

    if (state.isLoading) {
        BeymenLoadingDialog()
    }

    if (!state.successMessage.isNullOrBlank()) {
        showPopupInSnackbar(
            context,
            view,
            BeymenPopupData(BeymenPopupTypes.SUCCESS, state.successMessage),
        )
        // Clears the message right after queuing the popup; without this, each recomposition would
        // show it again while successMessage stays set.
        viewModel._uiState.update {
            it.copy(successMessage = null)
        }
    }

    state?.addressList.let { addressList ->
        if (addressList?.isNotEmpty() == true) {
            Column(
                modifier = Modifier
                    .padding(top = 17.dp, bottom = 17.dp)
            ) {
                // Children overlap: the header is at the default layer, the list at zIndex 1 and
                // the button at 2, so rows scroll over the header and under the button.
                Box(
                    modifier = Modifier
                        .nestedScroll(rememberNestedScrollInteropConnection())
                ) {
                    // The header's measured height plus 17dp feeds the top spacer, so the first
                    // row starts just below it. It starts at 0dp until the first layout pass
                    // reports a size.
                    AddressHeaderSection(
                        modifier = Modifier
                            .onGloballyPositioned { coordinates ->
                                topLazyColumnPadding =
                                    with(density) { coordinates.size.height.toDp() } + 17.dp
                            }
                            .padding(horizontal = 17.dp),
                        title = title,
                        isAddNewAddressButtonVisible = BeymenApplication.clientPreferences.user != null,
                        onAddNewAddressClick = onAddNewAddressClick
                    )
                    LazyColumn(
                        modifier = Modifier.zIndex(1f),
                        verticalArrangement = Arrangement.spacedBy(9.dp),
                        state = listState
                    ) {
                        // Leaves room for the header drawn above the list
                        item {
                            Spacer(modifier = Modifier.height(topLazyColumnPadding))
                        }

                        item {
                            // The returned item content is invoked with the LazyItemScope to draw
                            // the info card slot.
                            AddressSheetAddressSheetClosure9x1x2x2(
                                isCityInactiveForShipping = isCityInactiveForShipping,
                                shouldShowInfoCard = shouldShowInfoCard,
                                infoDescription = infoDescription
                            )(this)
                        }
                        // Row keys come from each address's hashCode, and each row receives the
                        // whole list plus its index rather than the element.
                        itemsIndexed(state.addressList!!, key = { _, address -> address.hashCode() }) { index, _ ->
                            AddressSheetAddressSheetInvokeInlinedItemsDefaultClosure9x1x2x4(
                                items = state.addressList!!,
                                selectedAddress = selectedAddressState,
                                onAddressSelected = { onAddressSelected.invoke(it) },
                                onEditClick = onEditClick,
                                uiState = uiState,
                                viewModel = viewModel,
                                isReturned = isReturned
                            )(this, index)
                        }
                        // Leaves room for the button drawn over the list
                        item {
                            // Matches the 53dp button height so the last row can scroll fully
                            // clear of the overlaid button.
                            Spacer(modifier = Modifier.height(53.dp))
                        }
                    }
                    BeymenButton(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .height(53.dp)
                            .fillMaxWidth()
                            .zIndex(2f)
                            .padding(start = 17.dp, end = 17.dp),
                        text = stringResource(R.string.select_address).toUpperCaseTurkish(),
                        textStyle = TextStyle(
                            fontSize = 16.sp,
                            letterSpacing = 1.5.sp,
                            lineHeight = 19.sp
                        ),
                        fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
                        enabled = if (addressType == AddressType.SHIPPING) {
                            // Shipping also requires the selected city to be active; a null
                            // isCityActive leaves the button disabled.
                            selectedAddress != null && selectedAddress?.isCityActive == true
                        } else {
                            selectedAddress != null
                        },
                        onClick = {
                            selectedAddress?.let {
                                // Only called when something is selected, which the enabled check
                                // already requires.
                                onSelectAddressClick.invoke(it)
                            }
                            if (!(isFromCheckoutFastDelivery && !isShowInfoDescription)) {
                                BeymenApplication.clientPreferences.setOrderShippingAddress(null)
                                BeymenApplication.clientPreferences.setOrderBillingAddress(null)
                                BeymenApplication.clientPreferences.setAddressAdded(false)
                                ComposableDialogManager.dismiss()
                            } else {
                                if (isFastLocationSameAsSelected) {
                                    MultipleComposeDialogManager.dismissAll()
                                }
                            }
                        })
                }
            }
        }
    }
}
