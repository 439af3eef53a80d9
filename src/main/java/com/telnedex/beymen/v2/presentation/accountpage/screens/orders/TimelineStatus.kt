package com.telnedex.beymen.v2.presentation.accountpage.screens.orders

/** A timeline step's state as the server names it; any other value is a step still to come. */
enum class TimelineStatus(val value: String) {
    COMPLETED("Completed"),
    ACTIVE("Active");

    companion object {
        fun fromValue(value: String?): TimelineStatus? = entries.firstOrNull { it.value == value }
    }
}
