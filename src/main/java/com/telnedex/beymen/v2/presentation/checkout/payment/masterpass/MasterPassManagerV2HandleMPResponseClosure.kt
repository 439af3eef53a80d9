/*
 * Suspend function object that picks one user-facing error text and writes it into the manager's
 * state flow, preferring a supplied message over a code lookup.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment.masterpass

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * MasterPass hata codelarını user-friendly bir mesaja çevirir ve state'e yazar.
 */
internal class MasterPassManagerV2HandleMPResponseClosure(
    private val errorMessage: String?,
    private val manager: MasterPassManagerV2,
    private val errorCode: String?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Branch order sets the priority: a non-blank message is used verbatim; otherwise a
        // non-blank code is looked up; otherwise the generic text is written.
        when {
            !errorMessage.isNullOrBlank() -> manager.mutableState.update { it.copy(errorMessage = errorMessage) }
            errorMessage.isNullOrBlank() && !errorCode.isNullOrBlank() -> {
                // Codes match as exact strings only; for example, code "E003" with a null message
                // yields its fixed text, while an unlisted code such as "9999" falls back to the
                // generic one.
                val displayMessage = when (errorCode) {
                    "E000" -> "Bir hata oluştu."
                    "E001" -> "Bağlantı hatası"
                    "E002" -> "Kart numarasını yazın"
                    "E003" -> "Kart numarası geçersiz"
                    "E004" -> "Güvenlik kodunu yazın"
                    "E005" -> "Güvenlik kodu geçersiz"
                    "E006" -> "Kart isimini yazın"
                    "E007" -> "Doğrulama kodunu yazın"
                    "E008" -> "Doğrulama kodu geçersiz"
                    "E009" -> "3D secure adresi geçersiz"
                    "E010" -> "3D secure işlemi başarısız"
                    "E011" -> "Lütfen sözleşmeyi onaylayın"
                    "E012" -> "Son kullanma tarihi geçersiz"
                    "4058" -> "3D secure doğrulanamadı"
                    else -> "Bir hata oluştu."
                }
                manager.mutableState.update { it.copy(errorMessage = displayMessage) }
            }
            else -> manager.mutableState.update { it.copy(errorMessage = "Bir hata oluştu.") }
        }
    }
}
