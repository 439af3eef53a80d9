package com.evvinix.sdk.model

/**
 * The kinds of ad events the SDK tracks; [value] is the string the API uses.
 */
enum class EventType(val value: String) {
    IMPRESSION("impression"),
    CLICK("click");

    companion object {
        fun fromString(value: String): EventType? = entries.firstOrNull { it.value == value }
    }
}
