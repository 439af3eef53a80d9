/*
 * Holds, as one immutable value, everything the communication preferences screen shows: loading
 * flags, error and success messages, the user, permission and verification models, and the state
 * of each consent toggle and the approval checkbox. The toggle fields are nullable Booleans, so
 * null stays distinct from an explicit false. Verification is kept as a current VerificationType,
 * a nullable pending type and a flag for an update that waits on verification.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens.communicationpreferences

import com.telnedex.beymen.model.UserInfoResponseModel
import com.telnedex.beymen.model.responses.CustomerPermissionResponseModel
import com.telnedex.beymen.v2.data.model.response.account.CheckCustomerVerificationResponseModel
import com.telnedex.beymen.v2.data.model.response.account.VerificationType

/**
 * Every property has a default, so CommunicationPreferencesUiState() gives the starting state,
 * where verificationType is VerificationTypeError rather than null.
 */
data class CommunicationPreferencesUiState(
    val isLoading: Boolean = false,
    val isLoadingPermission: Boolean = false,
    val errorMessage: String? = null,
    val successMessage: String? = null,

    val userInfo: UserInfoResponseModel? = null,
    val customerPermission: CustomerPermissionResponseModel? = null,

    val customerVerification: CheckCustomerVerificationResponseModel? = null,

    val isCommunicationPermissionChecked: Boolean? = null,
    val isMessageChecked: Boolean? = null,
    val isEmailChecked: Boolean? = null,
    val isCallPermissionChecked: Boolean? = null,
    val hasChanged: Boolean = false,

    /* Approval checkbox */
    val approvalCheckboxVisibility: Boolean = false,
    val isApprovalChecked: Boolean = false,
    val messageVerificationText: String? = null,
    val mailVerificationText: String? = null,

    val hasVerification: Boolean = false,
    val verificationType: VerificationType = VerificationType.VerificationTypeError,

    val pendingUpdateAfterVerify: Boolean = false,
    val pendingVerificationType: VerificationType? = null,

    val isCampaignMobileNotificationsChecked: Boolean? = null,
    val isCheckCustomerVerificationLoading: Boolean = false,
    val isPermissionUpdateSuccess: Boolean = false,
    val isBothChecked: Boolean = false,
    val isToggleNotAllowed: Boolean = false
)
