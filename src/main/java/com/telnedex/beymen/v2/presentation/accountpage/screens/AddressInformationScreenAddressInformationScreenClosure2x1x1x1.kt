/*
 * Renders each address in list as an AddressListItem inside a LazyListScope. It builds the display
 * strings from the model, sends edit clicks to navigation, and sends the favorite action to the
 * view model along with a snackbar message chosen from the current favorite state. The list
 * argument supplies the rows, while addresses is only read to tell whether any favorite already
 * exists.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.v2.presentation.utils.maskPhoneNumber

internal class AddressInformationScreenAddressInformationScreenClosure2x1x1x1(
    private val list: List<AddressModel>,
    private val context: Context,
    private val addresses: List<AddressModel>,
    private val viewModel: AddressInformationViewModel
) : Function1<LazyListScope, Unit> {
  override fun invoke(scope: LazyListScope) {
            // One row is emitted per entry of list, looked up by position.
            scope.items(list.size, contentType = { null }) { index ->
                val item = list[index]
                val title = item.addressDescription.orEmpty()
                val district = "${item.districtName}, ${item.cityName}"
                val address =
                    "${item.addressText} ${item.districtName} /${item.cityName}"
                val name = item.name.orEmpty()
                // A null phone becomes an empty string and is trimmed before masking.
                val phone: String = item.phone.orEmpty().trim().maskPhoneNumber()
                val showFavorite = item.isFavorite

                AddressListItem(
                    onEditClick = {
                        NavigationHelper.openFavoriteAddress(context, item.isFavorite, false, item)
                    },
                    onFavoriteActionClick = {
                        val snackMessage = when {
                            item.isFavorite == true -> "Favori adres seçiminiz kaldırıldı"
                            item.isFavorite != true -> {
                                // Favorites are counted across addresses, not list; for example,
                                // with one favorite already present, favoriting another address
                                // yields the changed message instead of the saved one.
                                if (addresses.count { it.isFavorite == true } > 0) "Favori adres seçiminiz değiştirildi"
                                else "Favori adres seçiminiz kaydedildi"
                            }
                            else -> "Favori adres seçiminiz kaydedildi"
                        }
                        item.id?.let { addressId ->
                            // Toggle: an address that is not yet favorite becomes favorite
                            val isFavorite = item.isFavorite != true
                            viewModel.actionFavoriteAddress(addressId, isFavorite, snackMessage)
                        }
                    },
                    addressName = title,
                    districtAndCity = district,
                    fullAddress = address,
                    nameSurname = name,
                    phoneNumber = phone,
                    isFavorite = showFavorite,
                )
    }
  }
}
