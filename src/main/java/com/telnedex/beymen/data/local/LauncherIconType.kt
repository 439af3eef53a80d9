/*
 * Maps a stored integer code to a launcher icon variant; an unknown or null code falls back to
 * Default.
 */
package com.telnedex.beymen.data.local

enum class LauncherIconType(val type: Int) {
    Default(0),
    BlackFriday(1),
    RePublicDay(2),
    NewYearDay(3),
    NewYearClubDay(4);


    companion object {
        fun fromType(type: Int?) = values().firstOrNull { it.type == type } ?: Default
    }
}
