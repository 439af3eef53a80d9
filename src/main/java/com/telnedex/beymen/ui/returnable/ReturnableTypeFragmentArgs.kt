/*
 * Navigation arguments of the return type screen, rebuilt from a bundle.
 */
package com.telnedex.beymen.ui.returnable

import android.os.Bundle
import androidx.navigation.NavArgs

data class ReturnableTypeFragmentArgs(val orderId: String, val sellerCode: String = "", val sellerName: String = "", val isAlternativeDelivery: Boolean = false) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReturnableTypeFragmentArgs {
            bundle.classLoader = ReturnableTypeFragmentArgs::class.java.classLoader
            // The order id is required and its absence throws IllegalArgumentException. A missing
            // seller code or name becomes an empty string, and isAlternativeDelivery defaults to
            // false.
            return ReturnableTypeFragmentArgs(
                bundle.getString("orderId")
                ?: throw IllegalArgumentException("Argument \"orderId\" is missing and does not have an android:defaultValue"),
                bundle.getString("sellerCode") ?: "",
                bundle.getString("sellerName") ?: "",
                bundle.getBoolean("isAlternativeDelivery", false)
            )
        }
    }
}
