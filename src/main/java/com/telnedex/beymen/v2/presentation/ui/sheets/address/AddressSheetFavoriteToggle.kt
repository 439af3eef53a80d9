/*
 * Favorite-toggle action that picks a success message from the captured address and the current UI
 * list, then asks the view model to flip the clicked address's favorite flag.
 */
package com.telnedex.beymen.v2.presentation.ui.sheets.address

import androidx.compose.runtime.State

import com.telnedex.beymen.model.AddressModel

internal class AddressSheetFavoriteToggle(
    private val address: AddressModel,
    private val uiState: State<AddressUiState>,
    private val viewModel: AddressViewModelV2,
    private val isReturned: Boolean,
) : (AddressModel) -> Unit {
    override fun invoke(clickedAddress: AddressModel) {
        val successMessage = when {
            address.isFavorite == true -> "Favori adres seçiminiz kaldırıldı"
            address.isFavorite != true -> {
                // If any listed address is already a favorite, the "changed" message is used; a
                // null list counts as having no favorite and gives the "saved" message.
                val currentFavoriteAddresses = uiState.value.addressList?.any { addressItem ->
                    addressItem.isFavorite == true
                } ?: false

                if (currentFavoriteAddresses) {
                    "Favori adres seçiminiz değiştirildi"
                } else {
                    "Favori adres seçiminiz kaydedildi"
                }
            }
            else -> "Favori adres seçiminiz kaydedildi"
        }
        // The request is sent only when the clicked address has both an ID and a favorite flag;
        // for example, isFavorite false sends true.
        clickedAddress.getID()?.let { addressId ->
            clickedAddress.isFavorite?.let { isFavorite ->
                viewModel.actionFavoriteAddress(
                    addressId = addressId,
                    isFavorite = !isFavorite,
                    isReturned = isReturned,
                    successMessage = successMessage,
                )
            }
        }
    }

}
