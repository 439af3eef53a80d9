/*
 * Dialog content and outcome flags that the Masterpass flow keeps in state for the UI to render.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment.masterpass

data class RegisterCard(
    val dialogType: DialogMessageType? = null,
    val dialogMessage: String? = null,
    val dialogTitle: String? = null,
    val is3dSuccess: Boolean = false,
    val successful: MasterpassOperationType? = null,
    val isVerified: Boolean = false,
    val isPurchased: Boolean = false
) {
    /**
     * Any non-null operation counts, so for example successful = DELETE gives true.
     */
    val isSuccess: Boolean get() = successful != null
}
