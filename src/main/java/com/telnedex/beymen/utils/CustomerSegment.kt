/*
 * Each constant pairs a key string with a lowercase value; SEG_ALL pairs "All" with "all".
 */
package com.telnedex.beymen.utils

enum class CustomerSegment(val dornetraKey: String, val dornetraValue: String){
    SEG_Q("Q", "vip"),
    SEG_R("R", "beige"),
    SEG_W("W", "platinum"),
    SEG_X("X", "gold"),
    SEG_Y("Y", "white"),
    SEG_ALL("All", "all")
}
