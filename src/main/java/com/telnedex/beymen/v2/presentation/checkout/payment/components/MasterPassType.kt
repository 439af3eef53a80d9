/*
 * Defines two enum constants, SAVE and ALREADY_SAVED, with no extra data.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment.components

enum class MasterPassType {
  SAVE,
  ALREADY_SAVED
}
