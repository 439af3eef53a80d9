package com.telnedex.beymen.adapter

/**
 * Lists four card types, each built with a lowercase label string.
 */
enum class CardType(name: String) {
    VISA("visa"),
    MASTERPASS("masterpass"),
    AMEX("amex"),
    TROY("troy")
}
