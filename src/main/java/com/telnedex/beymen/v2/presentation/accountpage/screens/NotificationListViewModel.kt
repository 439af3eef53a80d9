/*
 * Holds the inbox screen's state as a MutableStateFlow of NotificationListUiState, exposed
 * read-only as uiState. On creation it asks Telnenix for the first page of inbox messages, then
 * either appends them to the list or stores the error message. deleteMessage hands the work to a
 * separate closure, which writes into mutableUiState directly.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnenix.sdk.Telnenix
import com.telnenix.sdk.callback.TelnenixCallback
import com.telnenix.sdk.callback.TelnenixError
import com.telnenix.sdk.domain.inboxmessage.model.InboxMessage
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.v2.presentation.accountpage.util.NotificationListUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class NotificationListViewModel @Inject constructor() : ViewModel() {
    val mutableUiState = MutableStateFlow(
        NotificationListUiState(),
    )
    /**
     * The UI reads this view, while writes go through mutableUiState, which the delete closure
     * also updates.
     */
    val uiState: StateFlow<NotificationListUiState> = mutableUiState.asStateFlow()

    init {
        val currentOffset = 0
        viewModelScope.launch {
            val limitI = 20
            // Loads only the first page, 20 messages from offset 0; when Telnenix is not set, no
            // request is made and the list stays as it started.
            Telnenix.getInboxMessages(limitI, currentOffset, object : TelnenixCallback<MutableList<InboxMessage>> {
                override fun onResult(result: MutableList<InboxMessage>) {
                    mutableUiState.update { state ->
                        val items = state.inboxItemList
                        // Results are appended to the list already in the state rather than
                        // replacing it.
                        items.addAll(result)
                        state.copy(inboxItemList = items)
                    }
                }
                override fun onError(error: TelnenixError) {
                    // On failure only errorMessage changes, and the list keeps whatever it held.
                    mutableUiState.update { it.copy(errorMessage = error.errorMessage) }
                }
            })
        }
    }

    /** Deletes the message in the SDK and drops it from the list. */
    fun deleteMessage(message: InboxMessage) {
        // The closure runs in viewModelScope, so a deletion still in progress is cancelled when
        // the view model is cleared.
        viewModelScope.launch(block = NotificationListViewModelDeleteMessageClosure(message, this))
    }
}
