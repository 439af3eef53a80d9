/*
 * Defines three fixed entries, each tied to the route string held in its route field.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.navigation

enum class AvailableReturnHomeLocationNavigationStartGraph(val route: String) {
    ADD_ADDRESS("addAddress"),
    EDIT_ADDRESS("editAddress"),
    CITY("city")
}
