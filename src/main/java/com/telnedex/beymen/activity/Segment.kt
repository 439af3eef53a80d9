/*
 * Maps each segment tier to the one-letter code held in segment.
 */
package com.telnedex.beymen.activity

enum class Segment(val segment: String) {
    NONE("F"),
    BEIGE("R"),
    GOLD("X"),
    PLATINUM("W"),
    WHITE("Y"),
    VIP("Q"),
    CLUB_CLASSIC("A"),
    CLUB_PREMIUM("B")

}
