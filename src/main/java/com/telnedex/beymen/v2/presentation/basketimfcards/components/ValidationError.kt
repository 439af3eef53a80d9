/*
 * Holds validation messages; the security code case embeds how many characters were entered.
 */
package com.telnedex.beymen.v2.presentation.basketimfcards.components

abstract class ValidationError(val message: String) {
    data class InvalidSecurityCode(val length: Int) :
        ValidationError("En az 3 karakter olmalı. Sadece $length karakter girdiniz.")
}
