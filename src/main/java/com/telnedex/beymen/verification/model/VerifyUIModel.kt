/*
 * Mutable, Serializable holder of the active verification step, an all-view flag, and optional
 * phone and email.
 */
package com.telnedex.beymen.verification.model

import com.telnedex.beymen.utils.VerificationSteps
import java.io.Serializable

data class VerifyUIModel(
    var isAllView: Boolean,
    var isActive: VerificationSteps,
    var Phone: String?,
    var Email: String?,
) : Serializable
