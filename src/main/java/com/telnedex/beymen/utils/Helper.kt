/*
 * Formats a whole-number price as grouped text followed by a unit.
 */
package com.telnedex.beymen.utils

import java.text.DecimalFormat

object Helper {
    @JvmStatic
    fun formatPrice(unit: String, price: Int, changeDot: Boolean, isVatIncludedPrice: Boolean): String {
        // With a default locale that groups by comma, 1234567 becomes 1,234,567; with both flags
        // set, the result is +1.234.567, then a space and the unit.
        val formatter = DecimalFormat("##,##0")
        var formattedValue = formatter.format(price)
        // Only the number itself gets its grouping separator swapped, never the unit
        if (changeDot) formattedValue = formattedValue.replace(",", ".")
        val formattedNumber : String
        if(isVatIncludedPrice){
            formattedNumber = "+" + formattedValue+ " " +unit
        }else{
            formattedNumber = formattedValue+ " " +unit
        }
        return formattedNumber
    }
}
