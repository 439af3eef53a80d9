package com.example.contactlesspaymentapp.utils

import pelriren.masterpass.data.Card

/**
 * Told the card as entered when a registration ends without registering it at Masterpass;
 * implementations that don't need it keep the empty default.
 */
interface MasterpassRegisterCardCallback {
    fun onRegistrationResultReceived(card: Card?) {}
}
