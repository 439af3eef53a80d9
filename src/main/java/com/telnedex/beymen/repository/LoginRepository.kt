/*
 * Exposes suspend calls for login, the address list and customer permissions, each passing one
 * factory call as a block to safeApiCall so callers get a StatusModel rather than the bare
 * response. The class keeps no state beyond its injected factories, so the calls need no set
 * order.
 */
package com.telnedex.beymen.repository

import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.data.remote.factories.BKMTestFactory
import com.telnedex.beymen.data.remote.factories.CategoryFactory
import com.telnedex.beymen.data.remote.factories.LogInFactory
import com.telnedex.beymen.data.remote.factories.PrcCustomerFactory
import com.telnedex.beymen.data.safeApiCall
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.model.UserModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.CustomerPermissionResponseModel
import com.telnedex.beymen.v2.data.model.base.BaseResponseModelV2

class LoginRepository(
    val logInFactory: LogInFactory,
    val bkmFactory: BKMTestFactory,
    val categoryFactory: CategoryFactory,
    val prcCustomerFactory: PrcCustomerFactory
) {
    suspend fun login(email: String, password: String): StatusModel<out BaseResponseModel<UserModel>> = safeApiCall { logInFactory.logIn(email, password) }
    suspend fun getAddressList(): StatusModel<out BaseResponseModel<List<AddressModel>>> = safeApiCall { categoryFactory.getAddressList() }

    /**
     * Unlike the other two methods, this result is typed with BaseResponseModelV2 rather than
     * BaseResponseModel.
     */
    suspend fun getCustomerPermission(): StatusModel<out BaseResponseModelV2<CustomerPermissionResponseModel>> =
        safeApiCall {
            prcCustomerFactory.getCustomerPermission()
        }
}
