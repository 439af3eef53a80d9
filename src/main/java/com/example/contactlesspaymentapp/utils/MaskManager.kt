package com.example.contactlesspaymentapp.utils

object MaskManager {
    /**
     * @param cardNumber -> kart numarası
     * @param startIndex -> gizlenmesini istediğimiz artımın başlangıç indexi
     * @param endIndex -> gizlenmesini istediğimiz artımın bitiş indexi
     * @return maskelenmiş bir kart numarası döner.
     */
    private fun maskRange(cardNumber: String?, startIndex: Int, endIndex: Int): String {
        if (cardNumber == null) return ""
        if (startIndex >= cardNumber.length || endIndex >= cardNumber.length) return ""
        val sb = StringBuilder(cardNumber)
        for (i in startIndex..endIndex) sb.setCharAt(i, '*')
        return sb.toString()
    }

    /**
     * Masks positions 7 to 14 inclusive, so the input needs at least 15 chars. A 16-digit number
     * keeps its first 7 and last 1 digits.
     */
    fun maskCardNumber(cardNumber: String?): String = maskRange(cardNumber, 7, 14)
}
