package com.telnedex.beymen.v2.presentation.accountpage.screens

import com.telnenix.sdk.Telnenix
import com.telnenix.sdk.domain.inboxmessage.model.InboxMessage
import com.telnedex.beymen.BeymenApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

// Deletes the message at Telnenix and drops it from the shown inbox list
internal class NotificationListViewModelDeleteMessageClosure(
    private val message: InboxMessage,
    private val viewModel: NotificationListViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The list is updated whether or not Telnenix is set, since a null instance skips the
            // call without throwing.
            Telnenix.deleteInboxMessage(message.id)
            viewModel.mutableUiState.update { state ->
                val items = state.inboxItemList
                // Removes the first element equal to this message from the same list instance held
                // in state.
                items.remove(message)
                state.copy(inboxItemList = items)
            }
        } catch (e: Exception) {
            // Any exception from the delete leaves the list unchanged and shows its message.
            viewModel.mutableUiState.update { it.copy(errorMessage = e.message) }
        }
    }
}
