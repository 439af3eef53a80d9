/*
 * Enumerates three digital payment kinds; their declaration order sets each ordinal.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment

enum class DigitalPayments {
	GARANTI_PAY,
	WORLD_PAY,
	SHOPPING_CREDIT
}
