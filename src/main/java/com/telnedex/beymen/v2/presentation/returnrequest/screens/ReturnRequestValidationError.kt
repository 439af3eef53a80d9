/*
 * Lists the validation failures of a return request, each carrying the text to show the user.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.screens

sealed class ReturnRequestValidationError(val message: String) {
    data object InvalidInvoice : ReturnRequestValidationError("Lütfen fatura yükleyiniz.")

    data object InvalidDeliveryDate : ReturnRequestValidationError("Lütfen teslimat tarihi seçiniz.")

    data object InvalidAddressSentBack : ReturnRequestValidationError("Lütfen adres seçiniz.")

    /**
     * This has the same message as InvalidAddressSentBack, so tell the two apart by type, not by
     * text.
     */
    data object InvalidDeliveryAddress : ReturnRequestValidationError("Lütfen adres seçiniz.")
}
