/*
 * Holds one non-null emailInteractionValidationGuid string with no default value.
 */
package com.telnedex.beymen.model.responses.updatePassword

data class UpdatePasswordResponseModel(
        val emailInteractionValidationGuid: String
)
