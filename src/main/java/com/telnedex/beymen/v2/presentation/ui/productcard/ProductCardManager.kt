/*
 * Declares an open, empty class with no members that can be subclassed.
 */
package com.telnedex.beymen.v2.presentation.ui.productcard

open class ProductCardManager
