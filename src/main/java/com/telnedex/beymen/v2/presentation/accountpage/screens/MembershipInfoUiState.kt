/*
 * Holds one immutable snapshot of the membership info screen: a loading flag, error and success
 * messages, and the user data models, all empty by default.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens

import com.telnedex.beymen.model.UserInfoResponseModel
import com.telnedex.beymen.model.UserModel

data class MembershipInfoUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val successfullyUpdatedMessage: String? = null,
    val userInfo: UserInfoResponseModel? = null,
    val userModelData: UserModel? = null
)
