package com.telnedex.beymen.v2.presentation.returnrequest.screens


/**
 * A shared instance for the spacer item, so each list item reuses one lambda object instead of
 * making a new one.
 */
val spacerItemLambda = ReturnRequestSummarySpacerItemLambda.spacerItemLambdaHolder

/**
 * A shared instance for the success title item.
 */
val successTitleLambda = ReturnRequestSummarySuccessTitleLambda.successTitleLambdaHolder
