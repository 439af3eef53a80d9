/*
 * Names the two basket actions, add and remove, each with its stepName string.
 */
package com.telnedex.beymen.v2.analytics

enum class BasketSteps(val stepName: String) {
    ADD_STEP("add"),
    REMOVE_STEP("remove")
}
