package com.telnedex.beymen.v2.presentation.returnrequest.screens

import androidx.compose.runtime.internal.ComposableLambdaImpl

/**
 * A shared instance for the spacer item, so each list item reuses one lambda object instead of
 * making a new one.
 */
val spacerItemLambda = ComposableLambdaImpl(-986973014, false, ReturnRequestSummarySpacerItemLambda.spacerItemLambdaHolder)

/**
 * The success title gets its own key, which keeps the two shared items apart.
 */
val successTitleLambda = ComposableLambdaImpl(-1957569631, false, ReturnRequestSummarySuccessTitleLambda.successTitleLambdaHolder)
