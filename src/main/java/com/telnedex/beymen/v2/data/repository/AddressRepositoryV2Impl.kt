/*
 * Routes address operations to one of three injected services and wraps each call in sendRequest
 * with the same false flag, so every method returns whatever sendRequest produces. Listing and
 * saving addresses branch on easyReturnGuestUser: true goes to easyReturnService, false goes to
 * userService. Favourite toggling and guest address lookup use accountService. Deletion and the
 * city, district and neighborhood lookups use userService.
 */
package com.telnedex.beymen.v2.data.repository

import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.v2.data.service.AccountService
import com.telnedex.beymen.v2.data.service.EasyReturnService
import com.telnedex.beymen.v2.data.service.UserService
import com.telnedex.beymen.v2.data.util.network.sendRequest
import javax.inject.Inject

class AddressRepositoryV2Impl
@Inject constructor(
    private val accountService: AccountService,
    private val userService: UserService,
    private val easyReturnService: EasyReturnService
) : AddressRepositoryV2 {

    // Each service call is passed as a lambda, so it runs only if and when sendRequest invokes it.
    override fun getAddressList(easyReturnGuestUser: Boolean) =
        if (easyReturnGuestUser)
            sendRequest({ easyReturnService.getCustomerAllAddresses() }, false)
        else
            sendRequest({ userService.getAddressList() }, false)

    // Deletion has no easyReturnGuestUser branch, so it always goes through userService.
    override fun deleteAddress(addressId: String) = sendRequest({ userService.deleteAddress(addressId) }, false)

    override fun actionFavoriteAddress(addressId: String, isFavorite: Boolean) =
        sendRequest({ accountService.setFavoriteAddress(addressId, isFavorite) }, false)

    override fun getGuestAddress() = sendRequest({ accountService.getGuestAddress() }, false)

    override fun addressInsertUpdate(address: AddressModel, easyReturnGuestUser: Boolean) =
        if (easyReturnGuestUser)
            sendRequest({ easyReturnService.addOrUpdateCustomerAddress(address) }, false)
        else
            sendRequest({ userService.insertUpdateAddress(address) }, false)

    override fun getCityList(countryId: String) =
        sendRequest({ userService.getCityList(countryId) }, false)

    override fun getDistrictList(cityId: String) =
        sendRequest({ userService.getDistrictList(cityId) }, false)

    override fun getNeighborhoodList(districtId: String) =
        sendRequest({ userService.getNeighborhoodList(districtId) }, false)
}
