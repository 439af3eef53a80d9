/*
 * Holds the optional outcome of a card deletion: a success message and its result.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment.masterpass

import pelriren.masterpass.results.DeleteCardResult

data class DeleteCard(
    val successMessage: String? = null,
    val deleteCardResult: DeleteCardResult? = null
)
