/*
 * Carries one id defaulting to 1, so any two default-built instances are equal.
 */
package com.telnedex.beymen.model

data class FooterModel(
    val id: Int = 1
)
