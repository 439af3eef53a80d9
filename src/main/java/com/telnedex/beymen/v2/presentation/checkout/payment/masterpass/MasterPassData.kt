/*
 * Groups the checkout payment state for saved cards: user status, cards, reference numbers,
 * tokens, messages and flags. Every field has a default, so a no-argument construction gives an
 * empty, non-loading state.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment.masterpass

import pelriren.masterpass.data.MasterPassCard

/**
 * Being a data class, copy() can replace one field and keep the rest, and equality compares all
 * sixteen properties.
 */
data class MasterPassData(
    val masterPassUserStatus: MasterpassUserStatusV2? = null,
    val cards: ArrayList<MasterPassCard>? = null,
    val configReferenceNo: String? = null,
    val configToken: String? = null,
    val referenceNo: String? = null,
    val token: String? = null,
    val craftGateToken: String? = null,
    val craftGateReferenceId: String? = null,
    val craftGate3dReturnUrl: String? = null,
    val errorMessage: String? = null,
    val isLoading: Boolean = false,
    val successMessage: String? = null,
    val deleteCard: DeleteCard? = null,
    val isCardRequestCompleted: Boolean = false,
    val validateTransaction: Any? = null,
    val registerCard: RegisterCard? = null
)
