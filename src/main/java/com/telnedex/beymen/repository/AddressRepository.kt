package com.telnedex.beymen.repository

import com.telnedex.beymen.data.safeApiCall
import com.telnedex.beymen.data.remote.factories.CategoryFactory
import com.telnedex.beymen.data.remote.factories.UserFactory

/**
 * The user factory is passed to BaseRepository as well as kept here.
 */
class AddressRepository(val categoryFactory: CategoryFactory, val userFactory: UserFactory) : BaseRepository(userFactory) {

    /**
     * isReturned switches to the return-address list; both branches go through the same safeApiCall
     * wrapper.
     */
    suspend fun getAddressList(isReturned: Boolean) = safeApiCall {
        if (isReturned)
            categoryFactory.getReturnAddressList()
        else
            categoryFactory.getAddressList()
    }
}
