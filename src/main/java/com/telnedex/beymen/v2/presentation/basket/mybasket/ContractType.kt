/*
 * Defines a fixed set of three contract kinds, PRE, DISTANCE and NOTICE.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket

enum class ContractType {
    PRE,
    DISTANCE,
    NOTICE
}
