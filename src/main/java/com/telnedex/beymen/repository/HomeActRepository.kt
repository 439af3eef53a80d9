/*
 * Gives suspend calls that fetch data from injected remote factories and a settings service and
 * return it as a wrapped result. Four of the calls hand a factory call to safeApiCall, while
 * getSfSettings turns the service reply into a NetworkResult itself.
 */
package com.telnedex.beymen.repository

import com.telnedex.beymen.data.remote.factories.BKMTestFactory
import com.telnedex.beymen.data.remote.factories.CartFactory
import com.telnedex.beymen.data.remote.factories.ForceUpdateFactory
import com.telnedex.beymen.data.remote.factories.PrcCustomerFactory
import com.telnedex.beymen.data.remote.factories.UserFactory
import com.telnedex.beymen.data.safeApiCall
import com.telnedex.beymen.model.responses.sfSettings.SfSettingsResponse
import com.telnedex.beymen.v2.data.service.SfSettingService
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import javax.inject.Inject

class HomeActRepository @Inject constructor(
    private val forceUpdateFactory: ForceUpdateFactory,
    private val cartFactory: CartFactory,
    private val bkmTestFactory: BKMTestFactory,
    private val userFactory: UserFactory,
    private val sfSettingService: SfSettingService,
    private val prcCustomerFactory: PrcCustomerFactory
) {

    suspend fun forceUpdate() = safeApiCall { forceUpdateFactory.checkForceUpdate() }

    suspend fun getCustomerPermission() = safeApiCall { prcCustomerFactory.getCustomerPermission() }

    suspend fun getDRMId() = safeApiCall { userFactory.getDrmId() }

    /**
     * Handles its own errors instead of using safeApiCall: any exception thrown while calling the
     * service is caught and turned into OnError, so callers always get a NetworkResult back.
     */
    suspend fun getSfSettings(id: Int): NetworkResult<SfSettingsResponse> {
        return try {
            val response = sfSettingService.getSameDayDeliverySettings(id)
            // A reply that is flagged as successful but has a null result still counts as an
            // error.
            if (response.isSuccess && response.result != null) {
                NetworkResult.OnSuccess(
                    response.result!!,
                    response.message
                )
            } else {
                NetworkResult.OnError(response.message.ifEmpty { "Unknown error" })
            }
        } catch (e: Exception) {
            // An exception that has no message is reported with a fixed fallback text.
            NetworkResult.OnError(e.message ?: "Network error")
        }
    }

    suspend fun getUserProperty() = safeApiCall { userFactory.getAllUserInfo() }

}
