/*
 * Maps each gender to the string code held in its gender property.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens

enum class Gender(
    val gender : String
) {
    MALE ("1"),
    FEMALE ("3")
}
