/*
 * Serializable object that serves as a navigation destination key.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import kotlinx.serialization.Serializable

@Serializable
public object FilterRoute
