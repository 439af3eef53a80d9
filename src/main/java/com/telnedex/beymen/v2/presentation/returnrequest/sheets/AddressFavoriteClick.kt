/*
 * Handles a favorite tap on an address card. It picks a message from the card's own address and
 * the favorites in the current UI state, then asks the view model to flip the tapped address's
 * favorite flag.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.sheets

import androidx.compose.runtime.State
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.v2.presentation.returnrequest.screens.ReturnRequestUiState

internal class AddressFavoriteClick(
    private val address: AddressModel?,
    private val uiState: State<ReturnRequestUiState>,
    private val viewModel: ReceiveDeliveryViewModel,
) : Function1<AddressModel, Unit> {

    override fun invoke(addressModel: AddressModel) {

        val successMsg = when {
            address?.isFavorite == true -> {
                "Favori adres se\u00e7iminiz kald\u0131r\u0131ld\u0131"
            }
            // If the card's address is not a favorite, count the favorites in the home-return
            // list, which must be non-null. For example, one favorite gives the second message,
            // and none gives the third.
            address?.isFavorite != true -> {
                val size =
                    uiState.value.returnHomeResponseModel?.easyReturnFromHome!!.count { it?.isFavorite == true }
                if (size > 0) {
                    "Favori adres se\u00e7iminiz de\u011fi\u015ftirildi"
                } else {
                    "Favori adres se\u00e7iminiz kaydedildi"
                }
            }
            else -> {
                "Favori adres se\u00e7iminiz kaydedildi"
            }
        }

        // An address with a null ID sends nothing. Otherwise the flag sent is the opposite of
        // isFavorite, so a null or false value is sent as true.
        addressModel.ID?.let { id ->
            viewModel.actionFavoriteAddress(
                id,
                addressModel.isFavorite != true,
                successMsg
            )
        }
    }
}
