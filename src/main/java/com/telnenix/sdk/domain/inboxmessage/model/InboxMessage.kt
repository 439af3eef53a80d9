package com.telnenix.sdk.domain.inboxmessage.model

/**
 * A message of the user's inbox.
 */
data class InboxMessage(
    val id: String,
    val title: String? = null,
    val message: String? = null,
    val date: String? = null,
    private val clicked: Boolean = false
) {
    fun isClicked(): Boolean = clicked
}
