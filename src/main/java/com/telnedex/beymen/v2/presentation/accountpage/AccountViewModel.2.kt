package com.telnedex.beymen.v2.presentation.accountpage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnenix.sdk.Telnenix
import com.telnenix.sdk.callback.TelnenixCallback
import com.telnenix.sdk.callback.TelnenixError
import com.telnenix.sdk.domain.inboxmessage.model.InboxMessage
import com.example.tutorialtooltip.compose.HighlightConfig
import com.example.tutorialtooltip.compose.TooltipPosition
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.model.UserModel
import com.telnedex.beymen.utils.ClientPreferences
import com.telnedex.beymen.v2.data.repository.AccountRepositoryImpl
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import com.telnedex.beymen.v2.presentation.accountpage.util.AccountUiState
import com.telnedex.beymen.v2.presentation.ui.components.BottomAppBarLabel
import com.telnedex.beymen.v2.presentation.utils.TutorialPageType
import com.telnedex.beymen.v2.presentation.utils.tutorialItemsToTooltipData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AccountViewModel @Inject constructor(
    val accountRepository: AccountRepositoryImpl,
    val clientPreferences: ClientPreferences,
) : ViewModel() {
    val mutableState = MutableStateFlow(AccountUiState())
    val state = mutableState.asStateFlow()
    /**
     * Uses a placeholder path when the application base URL is null.
     */
    val baseUrl = BeymenApplication.BASE_URL ?: "/undefined"
    var oneCardEnabled = false

    init {
        // Loads the stored user first, so the state holds it before any inbox or tutorial result
        // arrives.
        syncUserState()
        viewModelScope.launch {
            BeymenApplication.pendingItemsA
            // Requests up to 20 inbox messages starting at offset 0. Either outcome clears
            // isLoading, so this callback can end a loading state that the tutorial flow set.
            Telnenix.getInboxMessages(20, 0, object : TelnenixCallback<MutableList<InboxMessage>> {
                override fun onError(error: TelnenixError) {
                    mutableState.update { it.copy(isLoading = false, errorMessage = error.errorMessage) }
                }

                override fun onResult(result: MutableList<InboxMessage>) {
                    mutableState.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = null,
                            inboxMessages = result
                        )
                    }
                }
            })
        }

        viewModelScope.launch {
            // collectLatest cancels the handling of an earlier emission when a new one arrives. A
            // loading emission sets isLoading, and success or error clears it.
            accountRepository.initTutorial().collectLatest { result ->
                when (result) {
                    is NetworkResult.OnLoading -> mutableState.update { it.copy(isLoading = true) }
                    is NetworkResult.OnSuccess -> {
                        val tutorialResponse = result.data
                        mutableState.update {
                            it.copy(
                                isLoading = false,
                                errorMessage = null,
                                initTutorialResponse = tutorialResponse
                            )
                        }
                        // This runs only when the response has unseen tutorials. If none has the
                        // account page type, items is null and null is passed to the conversion
                        // below; showTutorial then depends only on whether that conversion returns
                        // anything.
                        tutorialResponse?.tutorial?.unseenTutorials?.let { unseenTutorials ->
                            val items = unseenTutorials.firstOrNull { tutorial ->
                                tutorial.type == TutorialPageType.AccountPage.type
                            }?.items
                            // Only the PRODUCT_REVIEW tooltip is requested. It is placed above its
                            // target with an all-zero highlight config.
                            val tooltipData = items.tutorialItemsToTooltipData(
                                tooltips = listOf("PRODUCT_REVIEW"),
                                highlightConfigs = mapOf("PRODUCT_REVIEW" to HighlightConfig(0, 0, 0, 0, 0)),
                                positions = mapOf("PRODUCT_REVIEW" to TooltipPosition.TOP),
                            )
                            // This is a separate update from the one above, so collectors can
                            // briefly see the tutorial response before the tooltip fields are set.
                            mutableState.update {
                                it.copy(
                                        showTutorial = tooltipData.isNotEmpty(),
                                        tooltipData = tooltipData
                                )
                            }
                        }
                    }

                    is NetworkResult.OnError -> mutableState.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = result.message
                        )
                    }
                }
            }
        }
        // Stores the profile tab as the current bottom navigation item each time this view model
        // is created.
        clientPreferences.putString(
            key = "CurrentBottomNavItem",
            data = BottomAppBarLabel.PROFILE.getLabelname()
        )
    }

    fun syncUserState() {
        mutableState.update { it.copy(userModel = clientPreferences.getUser()) }
    }

    fun getOneCardPointInfoDetails() {
        viewModelScope.launch {
            accountRepository.getOneCardPointInfoDetails().collectLatest(
                AccountViewModelGetOneCardPointInfoDetailsClosure1x1(this@AccountViewModel)
            )
        }
    }

    companion object {
        /**
         * Rebuilds the stored user field by field and replaces only oneCardTimeLineShow. Any field
         * not copied here keeps its UserModel default. getUser() is called again for each field.
         */
        fun saveUserModel(
            clientPreferences: ClientPreferences,
            oneCardTimeLineShow: Boolean
        ) {
            val userModel = UserModel().apply {
                ID = clientPreferences.getUser().getID()
                email = clientPreferences.getUser().getEmail()
                firstName = clientPreferences.getUser().getFirstName()
                lastName = clientPreferences.getUser().getLastName()
                password = clientPreferences.getUser().getPassword()
                genderID = clientPreferences.getUser().getGenderID()
                birthday = clientPreferences.getUser().getBirthday()
                cellPhone = clientPreferences.getUser().getCellPhone()
                cellPhoneIv = clientPreferences.getUser().getCellPhoneIv()
                guID = clientPreferences.getUser().getGuID()
                externalSystemCode = clientPreferences.getUser().getExternalSystemCode()
                resellPhone = clientPreferences.getUser().getResellPhone()
                resellIdentifierNo = clientPreferences.getUser().getResellIdentifierNo()
                this.oneCardTimeLineShow = oneCardTimeLineShow
            }
            clientPreferences.setUser(userModel)
        }
    }
}
