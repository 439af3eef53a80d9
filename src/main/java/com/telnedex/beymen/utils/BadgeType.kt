package com.telnedex.beymen.utils

/** The product badges the lists style by type (the badge's BadgeType field). */
enum class BadgeType(val type: String) {
    TUKENMEK_UZERE("TukenmekUzere"),
    TUKENDI("Tukendi"),
    DOGAYA_SEVGI("DogayaSevgi"),
    PROMOTION("Promotion")
}
