/*
 * Declares a field-less serializable singleton whose serialized form carries no data.
 */
package com.telnedex.beymen.v2.presentation.returnrequest

import kotlinx.serialization.Serializable

@Serializable
object OrderReturnGraph
