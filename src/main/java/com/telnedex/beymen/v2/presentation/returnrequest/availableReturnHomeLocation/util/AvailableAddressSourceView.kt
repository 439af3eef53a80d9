package com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.util

/**
 * Where the return-from-home location flow was opened from; its raw value travels as the
 * "sourceView" extra and in storage.
 */
enum class AvailableAddressSourceView(val rawValue: String) {
    FROM_BOTTOM_SHEET("fromBottomSheet"),
    FROM_NO_ADDRESS_SHEET("fromNoAddressSheet"),
    FROM_REGION_SELECTION("fromRegionSelection")
}
