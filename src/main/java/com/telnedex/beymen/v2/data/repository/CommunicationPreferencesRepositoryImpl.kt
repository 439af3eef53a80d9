package com.telnedex.beymen.v2.data.repository

import com.telnedex.beymen.v2.data.model.request.CommunicationPreferencesRequestModel
import com.telnedex.beymen.v2.data.service.AccountService
import com.telnedex.beymen.v2.data.service.CustomerService
import com.telnedex.beymen.v2.data.service.UserService
import com.telnedex.beymen.v2.data.util.network.sendRequest
import javax.inject.Inject

/**
 * Each call wraps one service request in sendRequest with showDialog = false, so none of these
 * requests shows a dialog and the caller decides how to present progress and errors.
 */
class CommunicationPreferencesRepositoryImpl @Inject constructor(
    private val userService: UserService,
    private val accountService: AccountService,
    private val customerService: CustomerService
) : CommunicationPreferencesRepository {

    /**
     * Kişinin doğrulanmış bir hesaba sahip olup olmadığını kontrol eden servis isteğini yapar
     * */
    override fun getCheckCustomerVerification() = sendRequest({
            userService.checkCustomerVerification()
        },
        false
    )

    /**
     * İletişim tercihlerini belirlemek için gerekli servis isteğini yapar
     * @param communicationPreference
     * */
    override fun updateCommunicationPreference(communicationPreference: CommunicationPreferencesRequestModel) =
        sendRequest({
                userService.updateCommunicationPreferences(
                    communicationPreference
                )
            },
            false
        )

    /**
     * Verilen türe göre sözleşme metnini getirmek için gerekli servis isteğini yapar
     * @param storeId isteğin gönderildiği mağazanın id'si.
     * @param type getirilecek metnin türü.
     * */
    override fun getAgreementsByType(
        storeId: Int,
        type: String
    ) = sendRequest({
            customerService.getAgreement(
                type = type,
                storeId = storeId
            )
        },
        false
    )

    /**
     * Unlike the other methods this one takes no store or customer argument;
     * CustomerService.getCustomerPermission is called with nothing passed in.
     */
    override fun getCustomerPermission() = sendRequest({
            customerService.getCustomerPermission()
        },
        false
    )
}
