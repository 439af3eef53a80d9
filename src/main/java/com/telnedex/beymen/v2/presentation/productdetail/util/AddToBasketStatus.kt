/*
 * Lists the three states an add-to-basket request can report.
 */
package com.telnedex.beymen.v2.presentation.productdetail.util

enum class AddToBasketStatus { LOADING, SUCCESS, ERROR }
