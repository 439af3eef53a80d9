/*
 * Closed set of card form validation failures, each a singleton that carries the Turkish message
 * shown to the user.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment

internal sealed class CardValidationError(val message: String) {
    /**
     * An empty number has its own case, separate from an invalid one.
     */
    data object EmptyCardNo : CardValidationError("Lütfen kart numarası giriniz")
    data object InvalidCardCvc : CardValidationError("Lütfen geçerli bir CVV/CVC* numarası giriniz")
    data object InvalidCardDate : CardValidationError("Lütfen son kullanma tarihi seçiniz")
    data object InvalidCardNameSurname : CardValidationError("Lütfen kart üzerindeki ad soyadı yazınız")
    data object InvalidCardNo : CardValidationError("Lütfen geçerli bir kart numarası giriniz")
}
