/*
 * Carries an optional verification response and a createMembership flag that defaults to true.
 */
package com.telnedex.beymen.model.responses

data class ValidateOTPModel(var userCheckCustomerVerificationResponse: UserCheckCustomerVerificationResponse? = null,
                            var createMembership: Boolean = true)
