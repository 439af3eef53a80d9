package com.telnedex.beymen.v2.presentation.returnrequest.screens

import androidx.compose.runtime.Composer


/**
 * The shared placeholder content.
 */
val returnRequestLambda: (Composer, Int) -> Unit = ReturnRequestPlaceholderLambda.placeholderLambda
