/*
 * Lists the three steps the rebate card screen moves between.
 */
package com.telnedex.beymen.v2.presentation.imfrebatecard

sealed class RebateCardStep {
    object PhoneNumberStep : RebateCardStep()
    object OtpCodeStep : RebateCardStep()
    object CardInfoStep : RebateCardStep()
}
