package com.telnenix.sdk.callback

/**
 * Why an SDK request failed, in a text that can be shown.
 */
data class TelnenixError(val errorMessage: String?)
