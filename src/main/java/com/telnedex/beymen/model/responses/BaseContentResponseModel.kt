/*
 * A generic envelope with a Data payload, a message and a success flag; "out" makes it covariant
 * in T.
 */
package com.telnedex.beymen.model.responses

data class BaseContentResponseModel<out T>(
    val Data: T,
    val Message: String?,
    val Succeed: Boolean
)
