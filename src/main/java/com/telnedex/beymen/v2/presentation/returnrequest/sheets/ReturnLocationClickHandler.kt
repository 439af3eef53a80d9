/*
 * Two-string link handler that ignores link and type and always calls
 * onClickShowAvailableReturnLocation.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.sheets

class ReturnLocationClickHandler(
    private val onClickShowAvailableReturnLocation: () -> Unit,
) : Function2<String, String, Unit> {
    override fun invoke(
        link: String,
        type: String,
    ) {
        onClickShowAvailableReturnLocation()
    }
}
