package com.evvinix.sdk.model

/**
 * The ads the API answered with, as raw JSON.
 */
data class AdResponse(val json: String)
