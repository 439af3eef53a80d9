/*
 * Holds one immutable snapshot of what the account screen shows: loading and error state, user and
 * card details, inbox messages, the logout result and tutorial tooltip data.
 */
package com.telnedex.beymen.v2.presentation.accountpage.util

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import com.telnenix.sdk.domain.inboxmessage.model.InboxMessage
import com.example.tutorialtooltip.compose.TooltipData
import com.telnedex.beymen.model.UserInfoResponseModel
import com.telnedex.beymen.model.UserModel
import com.telnedex.beymen.model.responses.OneCardDetailsResponse
import com.telnedex.beymen.v2.data.model.response.account.InitTutorialResponseModel

/**
 * Every field has an empty, false or null default, so AccountUiState() is a valid starting state
 * and changes are made with copy; targetPositions pairs each string key with a Compose position
 * and size.
 */
data class AccountUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val userInfoResponseModelData: UserInfoResponseModel? = null,
    val initTutorialResponse: InitTutorialResponseModel? = null,
    val showTutorial: Boolean = false,
    val tooltipData: List<TooltipData> = emptyList(),
    val targetPositions: Map<String, Pair<IntOffset, IntSize>> = emptyMap(),
    val userModel: UserModel? = null,
    val logoutData : Any? = null,
    val dialogState: Boolean = false,
    val oneCardDetailsResponse: OneCardDetailsResponse? = null,
    val inboxItemList: List<InboxMessage>? = null,
)
