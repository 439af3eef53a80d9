/*
 * Holds the immutable state of a sheet as one value: a loading flag, an error message,
 * verification and agreement data, and the outcomes of login, OTP and permission steps.
 */
package com.telnedex.beymen.v2.presentation.ui.sheets

import com.telnedex.beymen.v2.data.model.response.AgreementDtoResponseModel
import com.telnedex.beymen.v2.data.model.response.account.CheckCustomerVerificationResponseModel

/**
 * Every field has a default, so calling the constructor with no arguments gives the idle state;
 * the nullable Booleans use null to mean no result yet, apart from true or false.
 */
data class NotifyWhenStockArrivesUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val customerVerification: CheckCustomerVerificationResponseModel? = null,
    val isUpdateCommunicationPreferenceSuccess: Boolean? = null,
    val isCustomerPermissionSuccess: Boolean? = null,
    val agreementDtoResponseModel: AgreementDtoResponseModel? = null,
    val isLogin : Boolean? = null,
    val isStartedOtp : Boolean = false,
    val isAllCustomerPermission : Boolean? = null,
)
