/*
 * Forwards address and seller-invoice requests to AccountService, wrapping each service call in a
 * lambda handed to sendRequest with the flag false.
 */
package com.telnedex.beymen.v2.data.repository

import com.telnedex.beymen.v2.data.service.AccountService
import com.telnedex.beymen.v2.data.util.network.sendRequest
import javax.inject.Inject

class AddressRepositoryImpl @Inject constructor(
    private val accountService: AccountService
) : AddressRepository {

    /**
     * No return types are declared here, so each method's type is inferred from sendRequest and
     * must still match what AddressRepository declares.
     */
    override fun getAddressList() = sendRequest({ accountService.getAddressList() }, false)

    override fun actionFavoriteAddress(addressId: String, isFavorite: Boolean) =
        sendRequest({ accountService.setFavoriteAddress(addressId, isFavorite) }, false)

    override fun getSellerInvoiceInfoDetails(sellerCode: String) =
        sendRequest({ accountService.getSellerInvoiceInfoDetails(sellerCode) }, false)
}
