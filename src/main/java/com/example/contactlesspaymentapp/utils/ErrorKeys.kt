package com.example.contactlesspaymentapp.utils

/**
 * Log tags of the payment completion steps, so a step's outcome can be found in the log.
 */
object ErrorKeys {
    const val PREPARE_3DS_TO_COMPLETE = "PREPARE_3DS_TO_COMPLETE"
    const val PREPARED_3DS_TO_COMPLETE = "PREPARED_3DS_TO_COMPLETE"
}
