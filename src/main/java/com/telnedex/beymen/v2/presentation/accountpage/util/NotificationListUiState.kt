/*
 * Carries loading, error and inbox message state for a notification list.
 */
package com.telnedex.beymen.v2.presentation.accountpage.util

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.telnenix.sdk.domain.inboxmessage.model.InboxMessage

/**
 * The default list is a Compose snapshot list, so edits in place trigger recomposition, and copy()
 * keeps the same list instance.
 */
data class NotificationListUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val inboxItemList: SnapshotStateList<InboxMessage> = mutableStateListOf()
)
