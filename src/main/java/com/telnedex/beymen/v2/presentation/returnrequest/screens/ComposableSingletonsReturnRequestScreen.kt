package com.telnedex.beymen.v2.presentation.returnrequest.screens

import androidx.compose.runtime.internal.ComposableLambdaImpl

/**
 * Wraps the shared placeholder under a fixed key; the false flag keeps the wrapper from tracking.
 */
val returnRequestLambda = ComposableLambdaImpl(-753287958, false, ReturnRequestPlaceholderLambda.placeholderLambda)
